/*
 * Drives the theme and settings screens through the navigation controller. It checks the results
 * in three places: the saved preferences, the colorPrimary the activity theme resolves, and the
 * stroke width of each theme card. The theme is stored as an AppTheme name under the key theme in
 * the settings preferences, and an activity started after that write runs in the stored theme.
 * openThemes lays the list out so rows can be looked up, strokeOf reads one row's card, and
 * primaryColor resolves the theme attribute.
 */
package net.peltetix.multitools.settings;

import static net.peltetix.multitools.AppTesting.idle;
import static net.peltetix.multitools.AppTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import net.peltetix.multitools.MainActivity;
import net.peltetix.multitools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import w8.AppTheme;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndSettingsTest {

    private static RecyclerView openThemes(MainActivity activity) {
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.themeFragment);
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A 5000-pixel-tall layout leaves room for every theme row, so
        // findViewHolderForAdapterPosition finds a holder for each position the tests ask for.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /**
     * Positions are AppTheme ordinals. The selected theme's card has a non-zero stroke, and the
     * others have 0.
     */
    private static int strokeOf(RecyclerView list, int position) {
        View card = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_view);
        return ((MaterialCardView) card).getStrokeWidth();
    }

    private static int primaryColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void themeListShowsEveryThemeWithTheSavedOneSelected() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before start creates the activity.
        app.getSharedPreferences("settings", 0).edit().putString("theme", AppTheme.DARK_ORANGE.name()).commit();
        MainActivity activity = start();
        assertEquals(0xFFE65100, primaryColor(activity));

        RecyclerView list = openThemes(activity);
        assertEquals(AppTheme.values().length, list.getAdapter().getItemCount());
        assertEquals(0, strokeOf(list, AppTheme.BLUE.ordinal()));
        assertNotEquals(0, strokeOf(list, AppTheme.DARK_ORANGE.ordinal()));
    }

    @Test
    public void selectingAThemeSavesItAndTheAppRunsInIt() {
        MainActivity activity = start();
        // With nothing saved, the activity runs in the theme whose primary is 0xFF1565C0.
        assertEquals(0xFF1565C0, primaryColor(activity));
        RecyclerView list = openThemes(activity);

        list.findViewHolderForAdapterPosition(AppTheme.BLACK_WHITE_TEAL.ordinal()).itemView.performClick();
        idle();

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("BLACK_WHITE_TEAL", app.getSharedPreferences("settings", 0).getString("theme", null));
        // A newly started activity reads the saved BLACK_WHITE_TEAL and resolves black as its
        // primary.
        assertEquals(0xFF000000, primaryColor(start()));
    }

    @Test
    public void settingsGoesBackHome() {
        MainActivity activity = start();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host);
        nav.navigate(R.id.settingsFragment);
        idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Settings", toolbar.getTitle().toString());

        // Every ImageButton in the toolbar is clicked, and the navigation button is among them,
        // which takes the app back to home.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }
}
