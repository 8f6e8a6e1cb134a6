package net.peltetix.multitools.providerstools.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.e_2;

import f8.DataUpdate;

import app.settings.AttrIds;
import app.settings.DialStyleable;

import tool.widget.DataListener;
import tool.widget.DisplayParams;

import java.util.Random;

import p1.i_2;

import q1.g_2;
import q1.j_2;
import q1.k_2;

import u1.d_2;

import x8.ThemeColors;

/**
 * Chart view fed by DataListener updates; each value is appended as a new point and the view
 * scrolls to keep the latest points in sight.
 */
public class ChartDisplay extends e_2 implements DataListener {

    private i_2 leftAxis;

    private float maxValue = 100;
    private float minValue = 0;

    private int lineColor;

    /**
     * Visible X window in points; with both at 100 the chart always shows exactly the last 100
     * samples once that many exist.
     */
    private int minVisibleRange = 100;
    private int maxVisibleRange = 100;

    public ChartDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartDisplay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int fourth = ThemeColors.resolveColor(context, AttrIds.fourthResourceId, Color.RED);
        int textColor = ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK);
        this.lineColor = fourth;

        int backgroundColor = Color.TRANSPARENT;
        int gridColor = fourth;

        boolean displayAxisLabel = true;
        boolean displayAxisLine = true;
        boolean displayValue = false;
        boolean showDummyData = false;

        // Attributes absent from the layout keep the defaults set above; baseColor only changes
        // the local value, so it does not reach lineColor or gridColor.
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
                fourth = a.getColor(attr, fourth);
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
        // The TypedArray must be recycled once read; reading it after this point is not allowed.
        a.recycle();

        getDescription().g(false);

        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setDrawGridBackground(false);
        setPinchZoom(false);
        setBackgroundColor(backgroundColor);

        // An empty data container is installed up front so addValue never sees null data; the data
        // set itself is created lazily on the first value.
        j_2 data = new j_2();
        setData(data);

        getLegend().g(false);

        getXAxis().g(false);

        leftAxis = getAxisLeft();
        leftAxis.E(minValue);
        leftAxis.D(maxValue);
        leftAxis.F(displayAxisLabel);
        leftAxis.g(displayAxisLabel);
        leftAxis.h(textColor);
        leftAxis.G(displayAxisLine);

        i_2 rightAxis = getAxisRight();
        rightAxis.g(false);
        // Fills one full visible window of random samples so the layout shows a populated chart
        // without live data.
        if (showDummyData) {
            Random random = new Random();
            for (int i = 0; i < maxVisibleRange; i++) {
                // Draws whole numbers in [minValue, maxValue]; with 0 and 100 nextInt gets 101,
                // giving 0..100. The cast truncates fractional bounds, and nextInt throws if
                // maxValue - minValue + 1 is not positive.
                addValue(random.nextInt((int) (maxValue - minValue + 1)) + minValue);
            }
        }

    }

    private k_2 createDataSet() {
        k_2 set = new k_2(null, null);
        set.o0(i_2.a_2.LEFT);
        set.p0(lineColor);
        set.C0(false);
        set.B0(2f);
        set.z0(65);
        set.A0(lineColor);
        set.y0(lineColor);
        set.q0(false);
        return set;
    }

    /**
     * Appends one sample to the first data set, creating that set on first use. Does nothing if
     * the chart has no data object.
     */
    public void addValue(final double value) {
        g_2 data = (g_2) getData();
        if (data != null) {
            d_2 set = (d_2) data.g(0);

            if (set == null) {
                set = createDataSet();
                data.a(set);
            }

            // The X coordinate is the set's current entry count, so samples are spaced one unit
            // apart in arrival order.
            data.b(new q1.i_2((float) set.V(), (float) value), 0);
            data.t();

            // let the chart know it's data has changed
            u();

            // The visible range has to be reapplied after each change so the window tracks the
            // grown data.
            setVisibleXRangeMaximum(maxVisibleRange);
            setVisibleXRangeMinimum(minVisibleRange);

            // Moves the view to the last X value so the newest sample stays on screen.
            Q(data.j());
        }
    }

    @Override
    public void onDataUpdate(DataUpdate dataUpdate) {
        addValue(dataUpdate.getValue());
    }

    @Override
    public void setDisplayParams(DisplayParams params) {
        // Only the Y axis bounds change; samples already plotted keep their values.
        minValue = params.getMinValue();
        leftAxis.E(minValue);
        maxValue = params.getMaxValue();
        leftAxis.D(maxValue);
    }

}
