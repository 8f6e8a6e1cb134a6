// Stand-in for MPAndroidChart (not served here); own code under its public names.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Base of the chart parts that can be switched on and off and carry a text color.
 */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
