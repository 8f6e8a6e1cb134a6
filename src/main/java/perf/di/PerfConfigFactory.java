/*
 * Supplies a ConfigResolver from a PerfModule: get() delegates to the static provideConfig, which
 * asks module.perfConfig() on each call. Nothing is cached here, so repeated get() calls hand out
 * whatever the module returns at that moment; create and the constructor only capture the module.
 */
package perf.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PerfConfigFactory implements Factory {

    private final PerfModule module;

    public PerfConfigFactory(PerfModule module) {
        this.module = module;
    }

    public static PerfConfigFactory create(PerfModule module) {
        return new PerfConfigFactory(module);
    }

    /**
     * Throws through Preconditions if module.perfConfig() returns null, so callers never receive
     * null.
     */
    public static com.google.firebase.perf.config.ConfigResolver provideConfig(PerfModule module) {
        return Preconditions.checkNotNull(
                module.perfConfig(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public com.google.firebase.perf.config.ConfigResolver get() {
        return provideConfig(module);
    }
}
