/*
 * Supplies the DeferredProvider<AppState> held by a PerfModule. get() and the static
 * provideAppStateProvider both read module.getAppStateProvider() on every call and pass it through
 * Preconditions.checkNotNull, so a module built with a null provider fails at lookup rather than
 * at construction.
 */
package perf.di;

import appstate.AppState;

import deferred.DeferredProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppStateProviderFactory implements Factory {

    private final PerfModule module;

    public AppStateProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static AppStateProviderFactory create(PerfModule module) {
        return new AppStateProviderFactory(module);
    }

    public static DeferredProvider<AppState> provideAppStateProvider(PerfModule module) {
        return Preconditions.checkNotNull(
                module.getAppStateProvider(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public DeferredProvider<AppState> get() {
        return provideAppStateProvider(module);
    }
}
