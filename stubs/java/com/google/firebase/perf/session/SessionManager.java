// Stand-in for the Firebase SDK, which is not served here; own code, public name only.
package com.google.firebase.perf.session;

/**
 * Process-wide manager of performance sessions.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    protected SessionManager() {
    }

    /** Returns the one shared instance. */
    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
