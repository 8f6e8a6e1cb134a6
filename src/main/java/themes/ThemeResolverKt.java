package themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;

import kotlin.jvm.internal.Intrinsics;

import t8.ThemeAttrs;

import w8.AppTheme;

public final class ThemeResolverKt {
    @SuppressLint({"ResourceType"})
    public static final ResolvedTheme resolveTheme(Context context, AppTheme appTheme) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appTheme, "theme");
        // The getColor indexes below follow this array's order, and a missing colour reads as 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(appTheme.getStyleResId(), new int[]{ThemeAttrs.colorPrimary, ThemeAttrs.colorPrimaryDark, ThemeAttrs.colorSecondary, android.R.attr.colorBackground, ThemeAttrs.colorSurface});
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…orSurface\n        )\n    )");
        int color = obtainStyledAttributes.getColor(0, 0);
        int color2 = obtainStyledAttributes.getColor(1, 0);
        int color3 = obtainStyledAttributes.getColor(2, 0);
        int color4 = obtainStyledAttributes.getColor(3, 0);
        // colorSurface falls back to the background colour.
        int color5 = obtainStyledAttributes.getColor(4, color4);
        // Only BLACK_WHITE_TEAL takes its app bar colour from colorSurface; other themes use
        // colorPrimary.
        int appBarBackground = appTheme != AppTheme.BLACK_WHITE_TEAL ? color : color5;
        obtainStyledAttributes.recycle();
        return new ResolvedTheme(appTheme, color, color2, color3, appBarBackground, color4);
    }
}
