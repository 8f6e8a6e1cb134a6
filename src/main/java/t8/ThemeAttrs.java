/*
 * Aliases the app's theme colour attributes under this package, so theme cards can resolve the
 * primary, dark primary, secondary and surface colours.
 */
package t8;

import net.peltetix.multitools.R;

/**
 * Theme attributes that a theme card shows.
 */
public final class ThemeAttrs {
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int colorPrimaryDark = R.attr.colorPrimaryDark;
    public static final int colorSecondary = R.attr.colorSecondary;
    public static final int colorSurface = R.attr.colorSurface;
}
