package perf.di;

import inject.InstanceFactory;

import preconditions.ProvisionChecks;

/**
 * Supplies the perf config from the module and rejects a null result rather than passing it on.
 */
public final class PerfConfigFactory implements InstanceFactory {

    private final PerfModule module;

    public PerfConfigFactory(PerfModule module) {
        this.module = module;
    }

    public static PerfConfigFactory create(PerfModule module) {
        return new PerfConfigFactory(module);
    }

    /**
     * Throws through ProvisionChecks if module.perfConfig() returns null, so callers never receive
     * null.
     */
    public static com.google.firebase.perf.config.a_2 provideConfig(PerfModule module) {
        return ProvisionChecks.checkProvided(
                module.perfConfig(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public com.google.firebase.perf.config.a_2 get() {
        return provideConfig(module);
    }
}
