package net.peltetix.multitools.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

/**
 * Creation extras, in priority order: the explicit producer, then the owner's defaults, then the
 * empty default.
 */
final public class FactoryProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

  final Function0 factoryProducer;
  final Lazy ownerLazy;

  public FactoryProvider(Function0 factoryProducer, Lazy ownerLazy) {
    super(0);
    this.factoryProducer = factoryProducer;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public CreationExtras invoke() {
    CreationExtras factory = null;
    if (factoryProducer != null) {
      factory = (CreationExtras)factoryProducer.invoke();
      // A producer returning null falls through to the owner's defaults instead of being used.
      if (factory != null) return factory;
    }
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
    if (owner instanceof HasDefaultViewModelProviderFactory) factory = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
    if (factory == null) factory = CreationExtras.Empty.INSTANCE;
    return factory;
  }
}
