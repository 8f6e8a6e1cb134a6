package net.peltetix.multitools.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import h7.a_2;

import i7.l_2;
import i7.m_2;

import w6.h_2;

/**
 * Store is read from the shared owner lazy, so the view model lives exactly as long as that
 * owner's store.
 */
final public class StoreProvider extends m_2<ViewModelStore> implements a_2<ViewModelStore> {

  final h_2 ownerLazy;

  public StoreProvider(h_2 ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }

  @Override
  public ViewModelStore b() {
    ViewModelStore store = FragmentViewModelLazyKt.a(ownerLazy).getViewModelStore();
    l_2.e(store, "owner.viewModelStore");
    return store;
  }
}
