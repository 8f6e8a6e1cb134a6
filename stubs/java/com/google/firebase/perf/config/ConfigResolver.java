// Stand-in for the Firebase SDK, which is not served here; own code, public name only.
package com.google.firebase.perf.config;

/**
 * Process-wide performance configuration.
 */
public class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    protected ConfigResolver() {
    }

    /** Returns the one shared instance. */
    public static ConfigResolver getInstance() {
        return INSTANCE;
    }
}
