// Stand-in for the Firebase SDK, which is not served here; own code, public name only.
package com.google.firebase.perf.config;

/**
 * Process-wide holder of remote configuration values.
 */
public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    protected RemoteConfigManager() {
    }

    /** Returns the one shared instance. */
    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
