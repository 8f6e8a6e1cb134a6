/*
 * Holds a compass angle in degrees and renders it as an integer followed by a degree sign and a
 * localized eight-point direction name, for example 90 with the east string.
 */
package net.peltetix.multitools.providerstools.widget.compass;

import android.content.Context;

import app.settings.StringRes;

import x8.MathUtil;

public class Bearing {

    private float degrees;

    /**
     * Each label is built once from string resources and already carries the degree sign, so
     * toString only concatenates.
     */
    private String emptyLabel;
    private String northLabel;
    private String northEastLabel;
    private String eastLabel;
    private String southEastLabel;
    private String southLabel;
    private String southWestLabel;
    private String westLabel;
    private String northWestLabel;

    Bearing(Context context, float degrees) {
        this.degrees = degrees;
        emptyLabel = "";
        northLabel = "°" + context.getString(StringRes.north);
        northEastLabel = "°" + context.getString(StringRes.north_east);
        eastLabel = "°" + context.getString(StringRes.east);
        southEastLabel = "°" + context.getString(StringRes.south_east);
        southLabel = "°" + context.getString(StringRes.south);
        southWestLabel = "°" + context.getString(StringRes.south_west);
        westLabel = "°" + context.getString(StringRes.west);
        northWestLabel = "°" + context.getString(StringRes.north_west);
    }

    /**
     * Eight 45-degree sectors with inclusive upper bounds. Angles above 337 wrap back to north,
     * and a negative angle gets no label.
     */
    private String directionLabel(float degrees) {
        if (degrees < 0) return emptyLabel;
        if (degrees <= 22) return northLabel;
        if (degrees <= 67) return northEastLabel;
        if (degrees <= 112) return eastLabel;
        if (degrees <= 157) return southEastLabel;
        if (degrees <= 202) return southLabel;
        if (degrees <= 247) return southWestLabel;
        if (degrees <= 292) return westLabel;
        if (degrees <= 337) return northWestLabel;
        return northLabel;
    }

    public void setDegrees(float degrees) {
        // Java's % keeps the sign, so 370 becomes 10 but -30 stays -30, which directionLabel
        // leaves unlabeled. The constructor stores its angle without this reduction.
        this.degrees = degrees % 360;
    }

    @Override
    public String toString() {
        // The number is MathUtil.roundFloat(degrees, 0) cast to int, while the sector is picked
        // from the unrounded angle.
        return (int) MathUtil.roundFloat(degrees, 0) + directionLabel(degrees);
    }
}
