/*
 * Picks the ViewModelProvider.Factory used to build a view model. It takes the lazily resolved
 * owner's default factory when the owner offers one, and otherwise the fragment's own default
 * factory. In ThemeFragment the owner is that same fragment, so both paths lead to its default
 * factory.
 */
package net.peltetix.multitools.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy ownerLazy;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Shares ownerLazy with the store and extras providers, so all three see one owner
        // instance.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory hasDefaults = (owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null);
        if (hasDefaults != null) {
            factory = hasDefaults.getDefaultViewModelProviderFactory();
        }
        // This covers an owner that does not implement HasDefaultViewModelProviderFactory, or one
        // whose factory came back null.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // A null factory fails here with an exception instead of being passed on to view model
        // creation.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }

}
