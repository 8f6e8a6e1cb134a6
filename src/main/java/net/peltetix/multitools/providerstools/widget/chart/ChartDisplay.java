/*
 * A scrolling line chart view that plots each value it receives, from onDataUpdate or addValue, as
 * the next point of a single data set. The constructor resolves theme colors and then lets layout
 * attributes override them, the axis bounds and the visible range. It turns off touch, the legend,
 * the description, the X axis and the right axis, and installs an empty LineData that addValue
 * fills later. addValue creates the one data set on first use, so lineColor must be settled before
 * any value is added. setDisplayParams can later move the fixed left-axis bounds.
 */
package net.peltetix.multitools.providerstools.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

import data.DataUpdate;

import app.settings.AttrIds;
import app.settings.DialStyleable;

import tool.widget.DataListener;
import tool.widget.DisplayParams;

import java.util.Random;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import theme.ThemeColors;

public class ChartDisplay extends LineChart implements DataListener {

    /**
     * Kept so setDisplayParams can change the bounds after construction.
     */
    private YAxis leftAxis;

    /**
     * Fixed left-axis bounds, also used as the range of the optional dummy data.
     */
    private float maxValue = 100;
    private float minValue = 0;

    private int lineColor;

    /**
     * Counted in X units, and each entry takes one unit because addValue uses the entry index as
     * X, so the defaults keep 100 points on screen.
     */
    private int minVisibleRange = 100;
    private int maxVisibleRange = 100;

    public ChartDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartDisplay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int baseColor = ThemeColors.resolveColor(context, AttrIds.chartColor, Color.RED);
        int textColor = ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK);
        this.lineColor = baseColor;

        int backgroundColor = Color.TRANSPARENT;
        int gridColor = baseColor;

        boolean displayAxisLabel = true;
        boolean displayAxisLine = true;
        boolean displayValue = false;
        boolean showDummyData = false;

        // Only attributes actually set in the layout appear in the index list, so each local
        // default above survives unless the layout overrides it.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, DialStyleable.ChartDisplay, 0, 0);
        int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == DialStyleable.ChartDisplay_minValue) {
                minValue = a.getFloat(attr, minValue);
            } else if (attr == DialStyleable.ChartDisplay_maxValue) {
                maxValue = a.getFloat(attr, maxValue);
            } else if (attr == DialStyleable.ChartDisplay_minVisibleRange) {
                minVisibleRange = a.getInteger(attr, minVisibleRange);
            } else if (attr == DialStyleable.ChartDisplay_maxVisibleRange) {
                maxVisibleRange = a.getInteger(attr, maxVisibleRange);
            } else if (attr == DialStyleable.ChartDisplay_baseColor) {
                baseColor = a.getColor(attr, baseColor);
            } else if (attr == DialStyleable.ChartDisplay_lineColor) {
                this.lineColor = a.getColor(attr, this.lineColor);
            } else if (attr == DialStyleable.ChartDisplay_backgroundColor) {
                backgroundColor = a.getColor(attr, backgroundColor);
            } else if (attr == DialStyleable.ChartDisplay_displayAxisLabel) {
                displayAxisLabel = a.getBoolean(attr, displayAxisLabel);
            } else if (attr == DialStyleable.ChartDisplay_displayAxisLine) {
                displayAxisLine = a.getBoolean(attr, displayAxisLine);
            } else if (attr == DialStyleable.ChartDisplay_displayValue) {
                displayValue = a.getBoolean(attr, displayValue);
            } else if (attr == DialStyleable.ChartDisplay_gridColor) {
                gridColor = a.getColor(attr, gridColor);
            } else if (attr == DialStyleable.ChartDisplay_showDummyData) {
                showDummyData = a.getBoolean(attr, showDummyData);
            }
        }
        // No value is read from the TypedArray after this, so it can be recycled here.
        a.recycle();

        getDescription().setEnabled(false);

        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setDrawGridBackground(false);
        setPinchZoom(false);
        setBackgroundColor(backgroundColor);

        // Starts with no data set; addValue adds the first one lazily.
        LineData data = new LineData();
        setData(data);

        getLegend().setEnabled(false);

        getXAxis().setEnabled(false);

        leftAxis = getAxisLeft();
        // Axis bounds are fixed, so the chart does not rescale to the data it holds.
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setDrawLabels(displayAxisLabel);
        // Enabling the axis follows displayAxisLabel, so turning labels off hides the whole left
        // axis, its line included, whatever displayAxisLine says.
        leftAxis.setEnabled(displayAxisLabel);
        leftAxis.setTextColor(textColor);
        leftAxis.setDrawAxisLine(displayAxisLine);

        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);
        if (showDummyData) {
            Random random = new Random();
            // Fills one visible window with random points. The bound max - min + 1 is truncated to
            // int: with min 0 and max 100, nextInt(101) yields 0 to 100, so the points span the
            // full axis. Random.nextInt throws IllegalArgumentException when the bound is not
            // positive, which happens when max is below min.
            for (int i = 0; i < maxVisibleRange; i++) {
                addValue(random.nextInt((int) (maxValue - minValue + 1)) + minValue);
            }
        }

    }

    /**
     * Builds the style of the single line: no point circles or value labels, with fill and
     * highlight in lineColor, plotted against the left axis.
     */
    private LineDataSet createDataSet() {
        LineDataSet set = new LineDataSet(null, null);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(lineColor);
        set.setDrawCircles(false);
        set.setLineWidth(2f);
        set.setFillAlpha(65);
        set.setFillColor(lineColor);
        set.setHighLightColor(lineColor);
        set.setDrawValues(false);
        return set;
    }

    /**
     * Appends value as the next point and keeps the newest points in view. Does nothing when the
     * chart holds no LineData.
     */
    public void addValue(final double value) {
        LineData data = getData();
        if (data != null) {
            // Only data set 0 is used. It is created on the first call, which already happens in
            // the constructor when dummy data is on.
            ILineDataSet set = data.getDataSetByIndex(0);

            if (set == null) {
                set = createDataSet();
                data.addDataSet(set);
            }

            // X is the set's count before adding, so points get X = 0, 1, 2, ... with no gaps. The
            // value is narrowed from double to float.
            data.addEntry(new Entry((float) set.getEntryCount(), (float) value), 0);
            // Recomputes the data's min, max and counts before the chart rereads them.
            data.notifyDataChanged();

            // let the chart know it's data has changed
            notifyDataSetChanged();

            // Applied after the chart has taken in the new entry. With both limits at 100 the
            // window spans 100 X units, so the line starts scrolling once it holds more than that.
            setVisibleXRangeMaximum(maxVisibleRange);
            setVisibleXRangeMinimum(minVisibleRange);

            // Moves the view toward the end of the data so the newest entries stay visible.
            moveViewToX(data.getEntryCount());
        }
    }

    @Override
    public void onDataUpdate(DataUpdate dataUpdate) {
        // Each update becomes exactly one new point.
        addValue(dataUpdate.getValue());
    }

    @Override
    public void setDisplayParams(DisplayParams params) {
        // Only the axis bounds change. Points already plotted keep their values and may fall
        // outside the new range.
        minValue = params.getMinValue();
        leftAxis.setAxisMinimum(minValue);
        maxValue = params.getMaxValue();
        leftAxis.setAxisMaximum(maxValue);
    }

}
