/*
 * Gives the view-model machinery the ViewModelStore of the shared owner, resolving the owner lazy
 * on the first call. The created view model is kept in that store, so its lifetime follows the
 * owner.
 */
package net.peltetix.multitools.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

final public class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

  final Lazy ownerLazy;

  public StoreProvider(Lazy ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }

  @Override
  public ViewModelStore invoke() {
    ViewModelStore store = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
    return store;
  }
}
