package net.peltetix.multitools.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import h7.a_2;

import i7.l_2;
import i7.m_2;

import w6.h_2;

/**
 * Factory for the view model: the owner's default factory, else the fragment's own default
 * factory.
 */
final public class DefaultFactoryProvider extends m_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {

  final Fragment fragment;
  final h_2 ownerLazy;

  public DefaultFactoryProvider(Fragment fragment, h_2 ownerLazy) {
    super(0);
    this.fragment = fragment;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public ViewModelProvider.Factory b() {
    ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
    HasDefaultViewModelProviderFactory hasDefault = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)owner : null;
    ViewModelProvider.Factory factory =
        (hasDefault != null) ? hasDefault.getDefaultViewModelProviderFactory() : null;
    // Covers owners without a default factory, so the result is never null when the fragment
    // provides one.
    if (factory == null) factory = fragment.getDefaultViewModelProviderFactory();
    l_2.e(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
    return factory;
  }
}
