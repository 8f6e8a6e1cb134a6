/*
 * Supplies the CreationExtras used when a view model is built. It tries an optional producer
 * first, then the default extras of the lazily resolved owner, and finally the empty set.
 * ThemeFragment passes null as the producer, so there the owner decides.
 */
package net.peltetix.multitools.settings;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public DefaultExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        // A missing producer, or one that returns null, falls through to the owner below.
        CreationExtras defaultExtras = ((CreationExtras) (extrasProducer != null ? extrasProducer.invoke() : null));
        if (defaultExtras != null) {
            return defaultExtras;
        }
        // Reading ownerLazy resolves the owner on first use, and later reads reuse that same
        // owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaults = (owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null);
        defaultExtras = hasDefaults != null ? hasDefaults.getDefaultViewModelCreationExtras() : null;
        // Owners that offer no default extras get CreationExtras.Empty, so this function never
        // returns null.
        if (defaultExtras == null) {
            defaultExtras = CreationExtras.Empty.INSTANCE;
        }

        return defaultExtras;
    }

}
