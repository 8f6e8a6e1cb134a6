package net.peltetix.multitools.home;

import androidx.lifecycle.ViewModelStoreOwner;

import h7.a_2;

import i7.m_2;

/**
 * Adapts any supplier to a ViewModelStoreOwner; the cast fails if the supplier returns something
 * else.
 */
final public class OwnerProvider extends m_2<ViewModelStoreOwner> implements a_2<ViewModelStoreOwner> {

  final a_2 provider;

  public OwnerProvider(a_2 provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public ViewModelStoreOwner b() {
    return (ViewModelStoreOwner)provider.b();
  }
}
