/*
 * Lists the app's themes with their style resources; declaration order gives the ordinal that
 * ThemeViewModel uses as each theme's list index.
 */
package w8;

import net.peltetix.multitools.R;

/**
 * The app's themes, each with its style.
 */
public enum AppTheme {
    BLUE(R.style.AppTheme_Blue),
    DARK_ORANGE(R.style.AppTheme_DarkOrange),
    BLACK_WHITE_TEAL(R.style.AppTheme_BlackWhiteTeal);

    private final int styleResId;

    AppTheme(int styleResId) {
        this.styleResId = styleResId;
    }

    public final int getStyleResId() {
        return styleResId;
    }
}
