/*
 * Re-exports the styleable arrays of the chart, dial and gauge widgets, and the attribute indices
 * into them, from the generated R. Each int indexes the array declared above it: ChartDisplay_
 * into ChartDisplay, Gauge_ into Gauge, and every Dial-derived name into Dial. From
 * showOuterCircle onward, the dial indices drop the Dial_ prefix but still point into
 * R.styleable.Dial.
 */
package app.settings;

import net.peltetix.multitools.R;

/**
 * Styleables of the dial, gauge and chart widgets, pointing at the generated R.
 */
public final class DialStyleable {
    /**
     * Pass this array to obtainStyledAttributes when reading a chart; the ChartDisplay_ indices
     * that follow address the TypedArray it returns.
     */
    public static final int[] ChartDisplay = R.styleable.ChartDisplay;
    public static final int ChartDisplay_minValue = R.styleable.ChartDisplay_minValue;
    public static final int ChartDisplay_maxValue = R.styleable.ChartDisplay_maxValue;
    /**
     * These are separate attributes from minValue and maxValue, even though they sit in the same
     * array.
     */
    public static final int ChartDisplay_minVisibleRange = R.styleable.ChartDisplay_minVisibleRange;
    public static final int ChartDisplay_maxVisibleRange = R.styleable.ChartDisplay_maxVisibleRange;
    public static final int ChartDisplay_baseColor = R.styleable.ChartDisplay_baseColor;
    public static final int ChartDisplay_lineColor = R.styleable.ChartDisplay_lineColor;
    public static final int ChartDisplay_backgroundColor = R.styleable.ChartDisplay_backgroundColor;
    public static final int ChartDisplay_displayAxisLabel = R.styleable.ChartDisplay_displayAxisLabel;
    public static final int ChartDisplay_displayAxisLine = R.styleable.ChartDisplay_displayAxisLine;
    public static final int ChartDisplay_displayValue = R.styleable.ChartDisplay_displayValue;
    public static final int ChartDisplay_gridColor = R.styleable.ChartDisplay_gridColor;
    public static final int ChartDisplay_showDummyData = R.styleable.ChartDisplay_showDummyData;
    /**
     * This is the dial's array; only the first three indices after it keep the Dial_ prefix.
     */
    public static final int[] Dial = R.styleable.Dial;
    public static final int Dial_textSize = R.styleable.Dial_textSize;
    public static final int Dial_textColor = R.styleable.Dial_textColor;
    public static final int Dial_circleColor = R.styleable.Dial_circleColor;
    /**
     * Despite the missing prefix, this indexes Dial. Reading it from a TypedArray obtained with
     * ChartDisplay or Gauge would return an unrelated attribute or the default value.
     */
    public static final int showOuterCircle = R.styleable.Dial_showOuterCircle;
    public static final int outerColor = R.styleable.Dial_outerColor;
    public static final int outerStrokeWidth = R.styleable.Dial_outerStrokeWidth;
    public static final int showMiddleRing = R.styleable.Dial_showMiddleRing;
    public static final int middleColor = R.styleable.Dial_middleColor;
    public static final int middleStrokeWidth = R.styleable.Dial_middleStrokeWidth;
    public static final int showTicks = R.styleable.Dial_showTicks;
    public static final int tickStrokeWidth = R.styleable.Dial_tickStrokeWidth;
    public static final int tickColor = R.styleable.Dial_tickColor;
    public static final int labelColor = R.styleable.Dial_labelColor;
    public static final int labelTextSize = R.styleable.Dial_labelTextSize;
    public static final int tickTextSize = R.styleable.Dial_tickTextSize;
    public static final int showLabels = R.styleable.Dial_showLabels;
    public static final int tickLength = R.styleable.Dial_tickLength;
    public static final int showCircle = R.styleable.Dial_showCircle;
    /**
     * This is the gauge's array; every Gauge_ index below belongs to it alone.
     */
    public static final int[] Gauge = R.styleable.Gauge;
    public static final int Gauge_strokeWidth = R.styleable.Gauge_strokeWidth;
    public static final int Gauge_strokeColor = R.styleable.Gauge_strokeColor;
    /**
     * The start and sweep angles are two distinct attributes, stored apart from startValue and
     * endValue.
     */
    public static final int Gauge_startAngle = R.styleable.Gauge_startAngle;
    public static final int Gauge_sweepAngle = R.styleable.Gauge_sweepAngle;
    public static final int Gauge_startValue = R.styleable.Gauge_startValue;
    public static final int Gauge_endValue = R.styleable.Gauge_endValue;
    public static final int Gauge_pointSize = R.styleable.Gauge_pointSize;
    public static final int Gauge_pointStartColor = R.styleable.Gauge_pointStartColor;
    public static final int Gauge_pointEndColor = R.styleable.Gauge_pointEndColor;
}
