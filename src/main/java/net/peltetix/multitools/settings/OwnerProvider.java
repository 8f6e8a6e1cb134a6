/*
 * Adapts any no-argument producer into one that yields a ViewModelStoreOwner. ThemeFragment wraps
 * it in a lazy, so the producer runs once and the result is cached.
 */
package net.peltetix.multitools.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public OwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // If the produced value is not a ViewModelStoreOwner, this cast throws ClassCastException.
        return (ViewModelStoreOwner) provider.invoke();
    }

}
