/*
 * Holds one AppTheme together with five colour ints taken from its style, as built by resolveTheme
 * and read by ThemeAdapter when binding a row. All fields are final and set once in the
 * constructor, so instances behave as values: equals, hashCode and toString cover the theme and
 * every colour.
 */
package themes;

import kotlin.jvm.internal.Intrinsics;

import w8.AppTheme;

public final class ResolvedTheme {
    private final AppTheme theme;
    private final int colorPrimary;
    private final int colorPrimaryDark;
    private final int colorSecondary;
    private final int appBarBackground;
    private final int windowBackground;


    /**
     * theme must be non-null, because checkNotNullParameter throws otherwise; hashCode relies on
     * this, since it calls theme.hashCode() without a null check. The colour ints are stored
     * exactly as given.
     */
    public ResolvedTheme(AppTheme theme, int colorPrimary, int colorPrimaryDark, int colorSecondary, int appBarBackground, int windowBackground) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.theme = theme;
        this.colorPrimary = colorPrimary;
        this.colorPrimaryDark = colorPrimaryDark;
        this.colorSecondary = colorSecondary;
        this.appBarBackground = appBarBackground;
        this.windowBackground = windowBackground;
    }

    public final int getAppBarBackground() {
        return this.appBarBackground;
    }

    public final int getColorPrimaryDark() {
        return this.colorPrimaryDark;
    }

    public final int getColorSecondary() {
        return this.colorSecondary;
    }

    public final AppTheme getTheme() {
        return this.theme;
    }

    public final int getWindowBackground() {
        return this.windowBackground;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolvedTheme)) {
            return false;
        }
        ResolvedTheme resolvedTheme = (ResolvedTheme) other;
        // The theme is compared by reference with != rather than with equals. Two instances are
        // therefore equal only when they hold the same AppTheme object.
        if (this.theme != resolvedTheme.theme) {
            return false;
        }
        if (this.colorPrimary != resolvedTheme.colorPrimary) {
            return false;
        }
        if (this.colorPrimaryDark != resolvedTheme.colorPrimaryDark) {
            return false;
        }
        if (this.colorSecondary != resolvedTheme.colorSecondary) {
            return false;
        }
        if (this.appBarBackground != resolvedTheme.appBarBackground) {
            return false;
        }
        return this.windowBackground == resolvedTheme.windowBackground;
    }

    public int hashCode() {
        // Folds the six fields in declaration order with the multiplier 31, so any two instances
        // that equals accepts produce the same hash. Int overflow simply wraps.
        return (((((((((this.theme.hashCode() * 31) + this.colorPrimary) * 31) + this.colorPrimaryDark) * 31) + this.colorSecondary) * 31) + this.appBarBackground) * 31) + this.windowBackground;
    }

    public String toString() {
        return "DecodedTheme(theme=" + this.theme + ", colorPrimary=" + this.colorPrimary + ", colorPrimaryDark=" + this.colorPrimaryDark + ", colorSecondary=" + this.colorSecondary + ", appBarBackground=" + this.appBarBackground + ", windowBackground=" + this.windowBackground + ')';
    }
}
