/*
 * Supplies the ViewModelProvider.Factory for a view model that is created lazily. It resolves the
 * shared owner from the lazy, uses that owner's default factory when the owner offers one, and
 * otherwise falls back to the fragment's own default factory.
 */
package net.peltetix.multitools.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

final public class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

  final Fragment fragment;
  final Lazy ownerLazy;

  public DefaultFactoryProvider(Fragment fragment, Lazy ownerLazy) {
    super(0);
    this.fragment = fragment;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public ViewModelProvider.Factory invoke() {
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
    HasDefaultViewModelProviderFactory hasDefault = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)owner : null;
    ViewModelProvider.Factory factory =
        (hasDefault != null) ? hasDefault.getDefaultViewModelProviderFactory() : null;
    // This runs when the owner has no default factory or returns null, so the fragment's factory
    // keeps the result non-null.
    if (factory == null) factory = fragment.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
    return factory;
  }
}
