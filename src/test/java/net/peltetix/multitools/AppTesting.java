package net.peltetix.multitools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * Starts the app as its launcher does. Each Robolectric test has a new Application, while
 * AndroidViewModelFactory keeps the first one in a static field; it is cleared so that view models
 * see this test's application.
 */
public final class AppTesting {
    private AppTesting() {
    }

    public static MainActivity start() {
        try {
            // The name must match the lifecycle library's private field; if it is absent the test
            // fails here with an AssertionError instead of running with a stale application.
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup before the caller looks at any view.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
