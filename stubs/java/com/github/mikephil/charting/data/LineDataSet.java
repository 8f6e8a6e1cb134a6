// Stand-in for MPAndroidChart (not served here); own code under its public names.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries in x order plus the style of their line. The given list is used as is, not copied; a
 * null list starts an empty one. The label is not shown.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;

    public LineDataSet(List<Entry> values, String label) {
        this.entries = values != null ? values : new ArrayList<>();
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    /** Circles at the points are not drawn by this stand-in. */
    public void setDrawCircles(boolean enabled) {
    }

    /**
     * Sets the line width in dp, kept between 0 and 10.
     */
    public void setLineWidth(float width) {
        // MPAndroidChart clamps to 0.2 and stores pixels; this stub allows 0 and keeps dp.
        this.lineWidth = Math.max(0f, Math.min(10f, width));
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /** Fill, highlight and value labels are not drawn by this stand-in. */
    public void setFillAlpha(int alpha) {
    }

    public void setFillColor(int color) {
    }

    public void setHighLightColor(int color) {
    }

    public void setDrawValues(boolean enabled) {
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** Appends the entry at the end. */
    @Override
    public void addEntry(Entry entry) {
        entries.add(entry);
    }
}
