/*
 * Builds ShapeModels from Material shape appearance styles with overlays and checks each corner's
 * pixel size against a 100 by 40 box.
 */
package shape;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.RectF;

import net.peltetix.multitools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ShapeModelTest {
    @Test
    public void builderReadsMaterialShapeAppearanceStyles() {
        Context context = RuntimeEnvironment.getApplication();
        RectF bounds = new RectF(0, 0, 100, 40);
        ShapeModel top = ShapeModel.builderFromStyle(context,
                R.style.ShapeAppearance_MaterialComponents_SmallComponent,
                R.style.ShapeAppearanceOverlay_Material3_Corner_Top).build();
        assertEquals(8f, top.getTopLeftCornerSize().getCornerSize(bounds), 0f);
        assertEquals(8f, top.getTopRightCornerSize().getCornerSize(bounds), 0f);
        // The top overlay sets the bottom corners to zero while keeping rounded treatments, so the
        // corners differ and the shape is not a round rect.
        assertEquals(0f, top.getBottomLeftCornerSize().getCornerSize(bounds), 0f);
        assertTrue(top.getBottomRightCorner() instanceof RoundedCornerTreatment);
        assertFalse(top.isRoundRect(bounds));
        ShapeModel full = ShapeModel.builderFromStyle(context,
                R.style.ShapeAppearance_MaterialComponents,
                R.style.ShapeAppearanceOverlay_MaterialComponents_Chip).build();
        // The chip overlay sizes corners as half the height: 50% of 40 is 20, and four equal
        // rounded corners make a round rect.
        assertEquals(20f, full.getBottomRightCornerSize().getCornerSize(bounds), 0f);
        assertTrue(full.isRoundRect(bounds));
    }
}
