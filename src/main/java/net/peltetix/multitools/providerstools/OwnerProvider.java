/*
 * Wraps a zero-argument function and casts its result to ViewModelStoreOwner. A result that is not
 * an owner makes the cast throw, while null passes through.
 */
package net.peltetix.multitools.providerstools;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final public class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

  final Function0 provider;

  public OwnerProvider(Function0 provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public ViewModelStoreOwner invoke() {
    return (ViewModelStoreOwner)provider.invoke();
  }
}
