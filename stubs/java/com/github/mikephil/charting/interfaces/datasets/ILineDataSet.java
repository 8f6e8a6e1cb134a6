// Stand-in for MPAndroidChart (not served here); own code under its public names.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/**
 * A list of entries drawn as one line.
 */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    void addEntry(Entry entry);

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

}
