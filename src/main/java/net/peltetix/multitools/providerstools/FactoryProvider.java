/*
 * Supplies the CreationExtras for a view model. A non-null value from the optional producer is
 * used first. Otherwise it uses the owner's default extras when the owner offers them, and the
 * empty extras as a last resort.
 */
package net.peltetix.multitools.providerstools;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

final public class FactoryProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

  final Function0 extrasProducer;
  final Lazy ownerLazy;

  public FactoryProvider(Function0 extrasProducer, Lazy ownerLazy) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public CreationExtras invoke() {
    CreationExtras extras = null;
    // ProviderSettingsFragment passes a null producer, so for that caller the owner lazy is
    // resolved here.
    if (extrasProducer != null) {
      extras = (CreationExtras)extrasProducer.invoke();
      if (extras != null) return extras;
    }
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
    if (owner instanceof HasDefaultViewModelProviderFactory) extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
    // Keeps the result non-null when the owner does not implement
    // HasDefaultViewModelProviderFactory or returns no extras.
    if (extras == null) extras = CreationExtras.Empty.INSTANCE;
    return extras;
  }
}
