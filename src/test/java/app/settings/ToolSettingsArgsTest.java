/*
 * Checks the navigation arguments for the tool settings screens. The Directions action's bundle
 * still yields the same Tool through the Args class after a trip through a Parcel. A null tool, a
 * bundle without "tool" and a bundle holding null under "tool" are each refused with
 * IllegalArgumentException.
 */
package app.settings;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import net.peltetix.multitools.shared.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolSettingsArgsTest {
    @Test
    public void bundleRoundTripKeepsTheToolAndRefusesMissingOrNull() {
        ActionToolSettingsToPersonalizeDirections.ActionToolSettingsToPersonalize action =
                ActionToolSettingsToPersonalizeDirections.actionToPersonalize(Tool.COMPASS);
        // Writing the bundle into a Parcel and rewinding to position 0 before reading makes the
        // Tool be written out and read back in, rather than handed over as the same object.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(action.getArguments());
        parcel.setDataPosition(0);
        assertEquals(Tool.COMPASS, ToolSettingsDialogFragmentArgs.fromBundle(parcel.readBundle()).getTool());
        parcel.recycle();
        assertThrows(IllegalArgumentException.class,
                () -> ActionToolSettingsToPersonalizeDirections.actionToPersonalize(null));
        assertThrows(IllegalArgumentException.class,
                () -> ToolSettingsDialogFragmentArgs.fromBundle(new Bundle()));
        // A key that is present but holds null is a separate case from a missing key, and both
        // must be refused.
        Bundle empty = new Bundle();
        empty.putSerializable("tool", null);
        assertThrows(IllegalArgumentException.class, () -> ToolSettingsDialogFragmentArgs.fromBundle(empty));
    }
}
