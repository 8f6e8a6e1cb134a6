/*
 * Builds a PerfModule from empty anonymous implementations and lambda providers. It checks that
 * each factory's get returns the same instance the module was given, or the ConfigResolver or
 * SessionManager singleton, and that the remote config manager is non-null. A module built from
 * nulls makes the store factory throw Dagger's message for a null returned by a @Provides method.
 */
package perf.di;

import static org.junit.Assert.*;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import appstate.AppState;
import deferred.DeferredProvider;
import platform.PlatformApp;
import storage.StoreApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerfModuleTest {
    @Test
    public void factoriesHandOutWhatTheModuleHoldsAndRefuseNull() {
        PlatformApp app = new PlatformApp() {};
        StoreApi store = new StoreApi() {};
        DeferredProvider<RemoteConfigComponent> config = () -> null;
        DeferredProvider<AppState> state = () -> null;
        PerfModule module = new PerfModule(app, store, config, state);
        assertSame(app, SourceFactory.create(module).get());
        assertSame(store, StoreFactory.create(module).get());
        assertSame(state, AppStateProviderFactory.create(module).get());
        assertSame(config, RemoteConfigProviderFactory.create(module).get());
        assertSame(ConfigResolver.getInstance(), PerfConfigFactory.create(module).get());
        assertSame(SessionManager.getInstance(), SessionManagerFactory.create(module).get());
        assertNotNull(RemoteConfigManagerFactory.create(module).get());
        // With every argument null, get on the store factory fails in the null check instead of
        // returning null.
        PerfModule empty = new PerfModule(null, null, null, null);
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> StoreFactory.create(empty).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }
}
