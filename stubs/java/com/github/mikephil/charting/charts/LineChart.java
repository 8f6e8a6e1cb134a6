// Stand-in for MPAndroidChart (not served here); own code under its public names.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

/**
 * Draws the first data set of its LineData as a polyline. Y values are scaled between the
 * minimum and maximum of the set's axis; x values are scaled into a visible window that ends at
 * the x given to moveViewToX (or at the largest x while it was never called) and spans the set's
 * x range, kept between the visible range minimum and maximum.
 *
 * This stand-in has no gestures and no grid background: those settings are ignored.
 */
public class LineChart extends View {
    private static final float LABEL_TEXT_SIZE_DP = 10f;
    private static final float LABEL_GAP_DP = 4f;

    /**
     * Description and legend are held but never drawn, unlike MPAndroidChart, which draws both
     * when enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private LineData data;

    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum = 0f;
    /** Right end of the visible x window; NaN follows the largest x of the data. */
    private float viewEndX = Float.NaN;

    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
        labelPaint.setTextSize(LABEL_TEXT_SIZE_DP * density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Redraws the chart after its data changed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Largest x span shown at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    /** Smallest x span shown at once, even while the data spans less. */
    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
    }

    /** Makes the visible x window end at xValue and redraws. */
    public void moveViewToX(float xValue) {
        this.viewEndX = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float gap = LABEL_GAP_DP * density;
        content.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        boolean leftLabels = showsLabels(axisLeft);
        boolean rightLabels = showsLabels(axisRight);
        if (leftLabels) {
            content.left += labelWidth(axisLeft) + gap;
        }
        if (rightLabels) {
            content.right -= labelWidth(axisRight) + gap;
        }
        if (leftLabels || rightLabels) {
            // Half a line of text above and below, so the max and min labels are not cut off.
            float halfText = (labelPaint.descent() - labelPaint.ascent()) / 2f;
            content.top += halfText;
            content.bottom -= halfText;
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        drawYAxis(canvas, axisLeft, content.left, true, gap);
        drawYAxis(canvas, axisRight, content.right, false, gap);
        if (xAxis.isEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, axisPaint);
        }
        drawFirstDataSet(canvas);
    }

    private static boolean showsLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelWidth(YAxis axis) {
        return Math.max(labelPaint.measureText(format(axis.getAxisMinimum())),
                labelPaint.measureText(format(axis.getAxisMaximum())));
    }

    /** Draws the axis line at x and the maximum and minimum labels beside it. */
    private void drawYAxis(Canvas canvas, YAxis axis, float x, boolean leftSide, float gap) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, content.top, x, content.bottom, axisPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            labelPaint.setColor(axis.getTextColor());
            labelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float textX = leftSide ? x - gap : x + gap;
            // Offset from a line's vertical centre to its baseline.
            float centerToBaseline = -(labelPaint.ascent() + labelPaint.descent()) / 2f;
            canvas.drawText(format(axis.getAxisMaximum()), textX, content.top + centerToBaseline,
                    labelPaint);
            canvas.drawText(format(axis.getAxisMinimum()), textX, content.bottom + centerToBaseline,
                    labelPaint);
        }
    }

    /**
     * Only the set at index 0 is drawn, while MPAndroidChart draws every data set.
     */
    private void drawFirstDataSet(Canvas canvas) {
        if (data == null) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        float yMin = axis.getAxisMinimum();
        float ySpan = axis.getAxisMaximum() - yMin;
        if (ySpan == 0f) {
            // A flat axis puts its single value in the middle.
            ySpan = 1f;
            yMin -= 0.5f;
        }

        // Entries are in ascending x.
        int n = set.getEntryCount();
        float dataMin = set.getEntryForIndex(0).getX();
        float dataMax = set.getEntryForIndex(n - 1).getX();
        float xSpan = Math.max(Math.min(dataMax - dataMin, visibleXRangeMaximum), visibleXRangeMinimum);
        if (!(xSpan > 0f)) {
            xSpan = 1f;
        }
        float xEnd = Float.isNaN(viewEndX) ? dataMax : viewEndX;
        float xStart = xEnd - xSpan;

        // One entry beyond each side of the window is kept so the line runs to the edges of the
        // plot area.
        int first = Math.max(0, firstIndexAtOrAfter(set, xStart) - 1);
        int last = Math.min(n - 1, firstIndexAtOrAfter(set, xEnd));

        canvas.save();
        canvas.clipRect(content);
        path.reset();
        for (int i = first; i <= last; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = content.left + (e.getX() - xStart) / xSpan * content.width();
            float py = content.bottom - (e.getY() - yMin) / ySpan * content.height();
            if (i == first) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, linePaint);
        canvas.restore();
    }

    /** Index of the first entry whose x is at least x, or the entry count when there is none. */
    private static int firstIndexAtOrAfter(ILineDataSet set, float x) {
        int low = 0;
        int high = set.getEntryCount();
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (set.getEntryForIndex(mid).getX() < x) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** Whole numbers without decimals, others with one. */
    private static String format(float value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e9f) {
            return Long.toString((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
