/*
 * Builds a ResolvedTheme by reading five colour attributes from an AppTheme's style resource and
 * choosing the app bar colour per theme. The TypedArray is recycled before the result is returned.
 */
package themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;

import kotlin.jvm.internal.Intrinsics;

import t8.ThemeAttrs;

import w8.AppTheme;

public final class ThemeResolverKt {
    @SuppressLint({"ResourceType"})
    public static final ResolvedTheme resolveTheme(Context context, AppTheme theme) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(theme, "theme");
        TypedArray attributes = context.obtainStyledAttributes(theme.getStyleResId(), new int[]{ThemeAttrs.colorPrimary, ThemeAttrs.colorPrimaryDark, ThemeAttrs.colorSecondary, android.R.attr.colorBackground, ThemeAttrs.colorSurface});
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr…orSurface\n        )\n    )");
        // Indices 0 to 4 follow the order of the attribute array above. Missing colours default to
        // 0, except colorSurface, which falls back to the window background.
        int colorPrimary = attributes.getColor(0, 0);
        int colorPrimaryDark = attributes.getColor(1, 0);
        int colorSecondary = attributes.getColor(2, 0);
        int windowBackground = attributes.getColor(3, 0);
        int colorSurface = attributes.getColor(4, windowBackground);
        // Only BLACK_WHITE_TEAL uses the surface colour for the app bar; every other theme uses
        // colorPrimary.
        int appBarBackground = theme != AppTheme.BLACK_WHITE_TEAL ? colorPrimary : colorSurface;
        attributes.recycle();
        return new ResolvedTheme(theme, colorPrimary, colorPrimaryDark, colorSecondary, appBarBackground, windowBackground);
    }
}
