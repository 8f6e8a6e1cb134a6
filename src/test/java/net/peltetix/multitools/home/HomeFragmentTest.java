/*
 * Drives the home list through fresh app starts. Sensors added to the shadow SensorManager decide
 * which tools come before the separator. Each test then exercises a row's hide action, taps on
 * rows or toolbar items, and checks navigation through the NavController's current destination.
 * AppTesting.start resets the view model factory and idles, so each start sees the current test's
 * application.
 */
package net.peltetix.multitools.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static net.peltetix.multitools.AppTesting.idle;
import static net.peltetix.multitools.AppTesting.start;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import net.peltetix.multitools.MainActivity;
import net.peltetix.multitools.R;
import net.peltetix.multitools.shared.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and layout forces a 1000 by 5000 pixel frame so that
     * holders are bound for the rows that fit; a row below that height has no holder and name()
     * throws.
     */
    private static RecyclerView list(MainActivity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 5000);
        return recyclerView;
    }

    /**
     * Needs a holder bound at position, or findViewHolderForAdapterPosition returns null and this
     * throws.
     */
    private static String name(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.name_text)).getText().toString();
    }

    @Test
    public void listSplitsToolsBySensorsPresent() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added before start() so that it is present when the home list is built.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));

        RecyclerView list = list(start());

        // protractor, ruler, barometer; the separator; the seven tools this device lacks
        assertEquals(3 + 1 + 7, list.getAdapter().getItemCount());
        assertEquals("Protractor", name(list, 0));
        assertEquals("Ruler", name(list, 1));
        assertEquals("Barometer", name(list, 2));
        // View type 1 marks the separator row, so the first tool without its sensor sits at
        // position 4.
        assertEquals(1, list.getAdapter().getItemViewType(3));
        assertEquals("Compass", name(list, 4));
    }

    @Test
    public void hideEmptiesUnsupportedToolsAcrossRestarts() {
        // No sensor is added here, so position 2 is the separator, after the two tools that need
        // none; its hide action leaves only those two rows.
        RecyclerView list = list(start());
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.hide_action).performClick();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());

        // A second start() builds a new activity, and the count stays 2, so the hidden state
        // outlives the first activity.
        assertEquals(2, list(start()).getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheToolWithItsArgument() {
        MainActivity activity = start();
        RecyclerView list = list(activity);
        NavController nav = Navigation.findNavController(activity, R.id.nav_host);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(R.id.protractorFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        idle();

        // Returning home rebuilds the fragment's views, so the list is looked up again instead of
        // reusing the detached one.
        list = list(activity);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(R.id.rulerFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        idle();

        list = list(activity);
        // With no sensor added, position 4 is a sensor tool; it opens the shared provider screen,
        // and only the "tool" argument tells which tool it is.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        assertEquals(R.id.providerFragment, nav.getCurrentDestination().getId());
        assertEquals(Tool.LEVEL, nav.getCurrentBackStackEntry().getArguments().getSerializable("tool"));
    }

    @Test
    public void menuOpensSettingsAndThemeScreens() {
        MainActivity activity = start();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // performIdentifierAction returns true only when an item with that id exists and is
        // handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.themeFragment, 0));
        idle();
        assertEquals(R.id.themeFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        idle();

        toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.settingsFragment, 0));
        idle();
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
    }
}
