/*
 * Hands out the StoreApi stored in PerfModule. get() delegates to the static provideStore, which
 * reads module.getStore() on each call and throws through Preconditions.checkNotNull rather than
 * return null.
 */
package perf.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import storage.StoreApi;

public final class StoreFactory implements Factory {

    private final PerfModule module;

    public StoreFactory(PerfModule module) {
        this.module = module;
    }

    public static StoreFactory create(PerfModule module) {
        return new StoreFactory(module);
    }

    public static StoreApi provideStore(PerfModule module) {
        return Preconditions.checkNotNull(
                module.getStore(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public StoreApi get() {
        return provideStore(module);
    }
}
