/*
 * Hands out the PlatformApp stored in PerfModule. get() delegates to the static provideSource,
 * which reads module.getSource() on every call and throws through Preconditions.checkNotNull if it
 * is null.
 */
package perf.di;

import dagger.internal.Factory;

import platform.PlatformApp;

import dagger.internal.Preconditions;

public final class SourceFactory implements Factory {

    private final PerfModule module;

    public SourceFactory(PerfModule module) {
        this.module = module;
    }

    public static SourceFactory create(PerfModule module) {
        return new SourceFactory(module);
    }

    public static PlatformApp provideSource(PerfModule module) {
        return Preconditions.checkNotNull(
                module.getSource(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public PlatformApp get() {
        return provideSource(module);
    }
}
