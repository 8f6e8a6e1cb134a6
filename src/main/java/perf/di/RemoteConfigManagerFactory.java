/*
 * Hands out the RemoteConfigManager that PerfModule.remoteConfigManager() looks up through
 * RemoteConfigManager.getInstance(). get() goes through the static provideRemoteConfigManager,
 * which fails via Preconditions.checkNotNull if that lookup returns null; the factory keeps only
 * the module and caches nothing.
 */
package perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class RemoteConfigManagerFactory implements Factory {

    private final PerfModule module;

    public RemoteConfigManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigManagerFactory create(PerfModule module) {
        return new RemoteConfigManagerFactory(module);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfModule module) {
        return Preconditions.checkNotNull(
                module.remoteConfigManager(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(module);
    }
}
