/*
 * Hands out the DeferredProvider of RemoteConfigComponent that PerfModule received at
 * construction. Both get() and the static provideRemoteConfigProvider read
 * module.getRemoteConfigProvider() on each call and reject null through
 * Preconditions.checkNotNull. The provider itself is passed along as it is and is not resolved
 * here.
 */
package perf.di;

import deferred.DeferredProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class RemoteConfigProviderFactory implements Factory {

    private final PerfModule module;

    public RemoteConfigProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigProviderFactory create(PerfModule module) {
        return new RemoteConfigProviderFactory(module);
    }

    public static DeferredProvider<com.google.firebase.remoteconfig.RemoteConfigComponent> provideRemoteConfigProvider(PerfModule module) {
        return Preconditions.checkNotNull(
                module.getRemoteConfigProvider(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public DeferredProvider<com.google.firebase.remoteconfig.RemoteConfigComponent> get() {
        return provideRemoteConfigProvider(module);
    }
}
