/*
 * Holds the values a performance-monitoring graph draws on: four objects passed in at construction
 * and returned unchanged by their getters, plus ConfigResolver, RemoteConfigManager and
 * SessionManager fetched from their getInstance() methods on each call. The package-private
 * accessors are read by the factory classes in this package. Each factory wraps one accessor in a
 * null check, and the module itself checks nothing.
 */
package perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import appstate.AppState;

import deferred.DeferredProvider;

import platform.PlatformApp;

import storage.StoreApi;

public class PerfModule {

    private final PlatformApp source;
    private final StoreApi store;
    private final DeferredProvider<com.google.firebase.remoteconfig.RemoteConfigComponent> remoteConfigProvider;
    private final DeferredProvider<AppState> appStateProvider;

    /**
     * Stores the four arguments as given, with no null checks; a null shows up only later, when
     * the matching factory's checkNotNull throws on lookup.
     */
    public PerfModule(
            PlatformApp source,
            StoreApi store,
            DeferredProvider<com.google.firebase.remoteconfig.RemoteConfigComponent> remoteConfigProvider,
            DeferredProvider<AppState> appStateProvider
    ) {
        this.source = source;
        this.store = store;
        this.remoteConfigProvider = remoteConfigProvider;
        this.appStateProvider = appStateProvider;
    }

    /**
     * Calls ConfigResolver.getInstance() on every request and keeps no reference, so every caller gets whatever that
     * method returns at that moment.
     */
    com.google.firebase.perf.config.ConfigResolver perfConfig() {
        return com.google.firebase.perf.config.ConfigResolver.getInstance();
    }

    PlatformApp getSource() {
        return source;
    }

    StoreApi getStore() {
        return store;
    }

    DeferredProvider<com.google.firebase.remoteconfig.RemoteConfigComponent> getRemoteConfigProvider() {
        return remoteConfigProvider;
    }

    RemoteConfigManager remoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager sessionManager() {
        return SessionManager.getInstance();
    }

    DeferredProvider<AppState> getAppStateProvider() {
        return appStateProvider;
    }
}
