package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours and sizes read from the current theme.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /**
     * The colour the theme gives attr, or fallback when the theme has none.
     */
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so an attribute pointing at a resource ends as a colour value or a
        // resource id.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // A colour resource such as a selector is read through getColor, which gives its default
        // colour.
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return fallback;
    }

    public static float toPixels(Context context, float dp) {
        // E.g. 8 dp at density 2 gives 16.0 px, with no rounding.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
