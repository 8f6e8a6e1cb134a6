package net.peltetix.multitools.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import i7.m_2;

import k0.a_2;

import w6.h_2;

/**
 * Creation extras, in priority order: the explicit producer, then the owner's defaults, then the
 * empty default.
 */
final public class FactoryProvider extends m_2<a_2> implements h7.a_2<a_2> {

  final h7.a_2 factoryProducer;
  final h_2 ownerLazy;

  public FactoryProvider(h7.a_2 factoryProducer, h_2 ownerLazy) {
    super(0);
    this.factoryProducer = factoryProducer;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public a_2 b() {
    a_2 factory = null;
    if (factoryProducer != null) {
      factory = (a_2)factoryProducer.b();
      // A producer returning null falls through to the owner's defaults instead of being used.
      if (factory != null) return factory;
    }
    ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
    if (owner instanceof HasDefaultViewModelProviderFactory) factory = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
    if (factory == null) factory = a_2.a_3.b;
    return factory;
  }
}
