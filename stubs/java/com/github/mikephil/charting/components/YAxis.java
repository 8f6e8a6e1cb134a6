// Stand-in for MPAndroidChart (not served here); own code under its public names.
package com.github.mikephil.charting.components;

/**
 * A vertical axis. Its minimum and maximum give the value range the chart maps onto the view
 * height.
 */
public class YAxis extends ComponentBase {

    /** Which side axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;
    /**
     * Defaults to 0 to 100; MPAndroidChart computes the range from the data.
     */
    private float axisMinimum = 0f;
    private float axisMaximum = 100f;
    private boolean drawLabels = true;
    private boolean drawAxisLine = true;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }
}
