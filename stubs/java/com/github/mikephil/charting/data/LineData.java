// Stand-in for MPAndroidChart (not served here); own code under its public names.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a line chart and the x bounds over all their entries.
 */
public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private float xMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;

    public LineData() {
    }

    /** Returns the data set at index, or null when there is none. */
    public ILineDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    /** Adds the set at the end; null is ignored. */
    public void addDataSet(ILineDataSet set) {
        if (set == null) {
            return;
        }
        dataSets.add(set);
        for (int i = 0; i < set.getEntryCount(); i++) {
            include(set.getEntryForIndex(i));
        }
    }

    /**
     * Appends the entry to the set at dataSetIndex; does nothing when there is no such set.
     */
    public void addEntry(Entry entry, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set == null || entry == null) {
            return;
        }
        set.addEntry(entry);
        include(entry);
    }

    /**
     * Recomputes the bounds from every entry, for when sets were changed directly.
     */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                include(set.getEntryForIndex(i));
            }
        }
    }

    /** Total number of entries over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Smallest x of all entries; Float.MAX_VALUE while there are none. */
    public float getXMin() {
        return xMin;
    }

    /** Largest x of all entries; -Float.MAX_VALUE while there are none. */
    public float getXMax() {
        return xMax;
    }

    private void include(Entry e) {
        xMin = Math.min(xMin, e.getX());
        xMax = Math.max(xMax, e.getX());
    }
}
