/*
 * Hands out the SessionManager that PerfModule.sessionManager() obtains from
 * SessionManager.getInstance(). get() calls the static provideSessionManager, which repeats that
 * lookup on every call and throws through Preconditions.checkNotNull instead of returning null.
 */
package perf.di;

import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory {

    private final PerfModule module;

    public SessionManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static SessionManagerFactory create(PerfModule module) {
        return new SessionManagerFactory(module);
    }

    public static SessionManager provideSessionManager(PerfModule module) {
        return Preconditions.checkNotNull(
                module.sessionManager(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(module);
    }
}
