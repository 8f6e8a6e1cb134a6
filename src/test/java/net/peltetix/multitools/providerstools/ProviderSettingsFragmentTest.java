/*
 * Walks from home to the Barometer screen and opens personalize from the toolbar. It picks the
 * second layout card and the second entry in the second slot's list, then goes back. It checks
 * that the tool screen then holds a gauge in the container and a chart added to the app bar.
 * findText finds a row by its exact label.
 */
package net.peltetix.multitools.providerstools;

import static net.peltetix.multitools.AppTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import gauge.GaugeDisplay;
import net.peltetix.multitools.MainActivity;
import net.peltetix.multitools.R;
import net.peltetix.multitools.providerstools.widget.chart.ChartDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

/**
 * The personalize screen as a user reaches it: home, a tool, its "settings" item; a picked layout
 * and slot style are saved and the tool screen shows them on return.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderSettingsFragmentTest {

    @Test
    public void pickedLayoutAndWidgetShowOnTheToolScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added after setup and the looper idled; findText returns null if no
        // "Barometer" label is on screen then, and the click throws.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));
        idle();
        findText(activity.getWindow().getDecorView(), "Barometer").performClick();
        idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_personalize, 0);
        idle();

        RecyclerView layouts = activity.findViewById(R.id.recyclerView);
        layouts.findViewHolderForAdapterPosition(1).itemView.performClick(); // "normal"
        idle();
        // The container's first child holds the rows, and its first row holds the slots: two for
        // the layout just picked.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ViewGroup slots = (ViewGroup) rows.getChildAt(0);
        assertEquals(2, slots.getChildCount());
        // The second slot is itself a RecyclerView of widget choices, clicked by adapter position.
        RecyclerView widget2 = (RecyclerView) slots.getChildAt(1);
        widget2.findViewHolderForAdapterPosition(1).itemView.performClick(); // "chart_2"
        idle();

        // Back goes through the OnBackPressedDispatcher as the system back key does, returning to
        // the tool screen, which must show the saved choices.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        ViewGroup appBar = activity.findViewById(R.id.appBar);
        ViewGroup container = activity.findViewById(R.id.container);
        assertTrue(container.getChildAt(0) instanceof GaugeDisplay);
        // Only the type of the app bar child at index 1 is checked; the first child is just
        // counted.
        assertEquals(2, appBar.getChildCount());
        assertTrue(appBar.getChildAt(1) instanceof ChartDisplay);
    }


    /**
     * Depth-first search for a TextView whose text equals the given string; contentEquals compares
     * against the CharSequence as is. Returns the label's parent, not the label, so a click goes
     * to the enclosing view, and null when nothing matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
