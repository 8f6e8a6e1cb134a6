/*
 * Checks the selector adapter inside a real horizontal RecyclerView hosted by a started
 * MainActivity. The card at the starting index carries a border. A click on the other card moves
 * the border there and feeds the listener, and a repeat click on that card leaves the listener's
 * record unchanged. The stroke helper reads the border width from the card of each bound holder,
 * so a width of 0 means no border.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.peltetix.multitools.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tool.widget.ListItem;

/**
 * The selector row of the personalize screen: a tap moves the border to the tapped card and tells
 * the listener once; tapping the selected card again changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemSelectorAdapterTest {

    @Test
    public void tapMovesBorderAndTellsListener() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<ListItem> items = Arrays.asList(new ListItem("simple", net.peltetix.multitools.R.layout.preview_layout_simple),
                new ListItem("rich", net.peltetix.multitools.R.layout.preview_layout_rich));
        // The third argument, 0, is the index the first pair of asserts expects to find bordered;
        // the last two numbers are passed as they stand.
        ItemSelectorAdapter adapter = new ItemSelectorAdapter(activity, items, 0, 100, 160);
        List<ListItem> picked = new ArrayList<>();
        // picked::add records every listener call in order, so its size counts the calls and its
        // contents show which item each call carried.
        adapter.setListener(picked::add);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper lets the list lay out and bind both holders; without it
        // findViewHolderForAdapterPosition returns null and stroke throws.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stroke(list, 0) > 0);
        assertEquals(0, stroke(list, 1));

        // getChildAt(1) is the second card only while nothing has scrolled and both cards are
        // attached, which holds for two items right after layout.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stroke(list, 0));
        assertTrue(stroke(list, 1) > 0);
        assertEquals(Arrays.asList(items.get(1)), picked);

        // A click on the card that is already selected must not call the listener again, so picked
        // keeps its single entry.
        list.getChildAt(1).performClick();
        assertEquals(1, picked.size());
    }

    /**
     * Needs a holder bound at position, or findViewHolderForAdapterPosition returns null and this
     * throws a NullPointerException; the card is looked up by its id inside the item view.
     */
    private static int stroke(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((MaterialCardView) item.findViewById(R.id.itemCard)).getStrokeWidth();
    }
}
