// Stand-in for MPAndroidChart (not served here); own code under its public names.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a line chart.
 */
public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();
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
    }

    /** The bounds are computed when asked, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    /** Total number of entries over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
