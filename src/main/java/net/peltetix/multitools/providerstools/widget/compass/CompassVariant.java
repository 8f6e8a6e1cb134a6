/*
 * The same compass layout as Compass, except that the needle is a ProtractorView and the text
 * defaults differ. The constructor reads the Dial attributes, sizes the protractor circle from the
 * measured width of a sample bearing, and starts at azimuth 0. Attitude updates go through
 * setAzimuth, which turns the needle by the negated whole-degree azimuth. It refreshes the bearing
 * text only when that number changes. onMeasure forces a square.
 */
package net.peltetix.multitools.providerstools.widget.compass;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import data.Attitude;
import data.DataUpdate;

import app.settings.AttrIds;
import app.settings.DialStyleable;

import tool.widget.DataListener;
import tool.widget.DisplayParams;

import ui.dial.ProtractorView;

import x8.MathUtil;
import theme.ThemeColors;

public class CompassVariant extends FrameLayout implements DataListener {

    private TextView label;
    private ProtractorView needle;

    /**
     * One instance, reused by every setAzimuth call.
     */
    private Bearing bearing;

    // No rounded needle value equals this, so the first setAzimuth always shows its bearing.
    private int azimuthInt = Integer.MIN_VALUE;

    public CompassVariant(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassVariant(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public CompassVariant(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        // Turns on onDraw, which FrameLayout otherwise skips.
        setWillNotDraw(false);

        // Taken as raw pixels, not sp: setTextSize below uses COMPLEX_UNIT_PX, so the 24 default
        // is not scaled for screen density. An attribute value comes from getDimensionPixelSize.
        float textSize = 24;
        // The default text color comes from the platform's textColorPrimary.
        int textColor = ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.RED);
        int circleColor = ThemeColors.resolveColor(context, AttrIds.circleColor, Color.RED);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, DialStyleable.Dial, defStyle, defStyleRes);

        int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == DialStyleable.Dial_textSize) {
                textSize = a.getDimensionPixelSize(attr, (int) textSize);
            } else if (attr == DialStyleable.Dial_circleColor) {
                circleColor = a.getColor(attr, textColor);
            } else if (attr == DialStyleable.Dial_textColor) {
                textColor = a.getColor(attr, textColor);
            }
        }
        a.recycle();

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(lp);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Text for a bearing at 335 plus a space fixes the circle size. The label is measured with
        // it and then cleared.
        String testText = new Bearing(context, 335) + " ";
        label.setText(testText);

        // A 0 spec is UNSPECIFIED, so the measured width is the text's natural width.
        label.measure(0, 0);
        int width = label.getMeasuredWidth();
        label.setText("");

        needle = new ProtractorView(context, attrs, defStyle, defStyleRes);
        // The radius is half the sample text width, so the circle's diameter matches that text.
        needle.setCircleRadius(width / 2.0F);
        needle.setCircleColor(circleColor);
        // The needle is added first, so the label is drawn over it.
        addView(needle);
        addView(label);

        bearing = new Bearing(context, 0);
        setAzimuth(0);
    }

    @Override
    public void onDataUpdate(DataUpdate dataUpdate) {
        // Throws ClassCastException unless the update is an Attitude.
        setAzimuth(((Attitude) dataUpdate).getAzimuth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Spec modes are ignored: 300 by 500 becomes 300 by 300.
        int minSize = widthSize < heightSize ? widthSize : heightSize;

        setMeasuredDimension(minSize, minSize);
    }

    /**
     * Display parameters have no effect here.
     */
    @Override
    public void setDisplayParams(DisplayParams params) {
    }


    /**
     * Show a compass by specifying the azimuth
     *
     * @param azimuth measured in degree
     */
    public void setAzimuth(double azimuth) {
        // For example, azimuth 90 gives needle -90 and bearing 90 with the east label; azimuth -10
        // gives needle 10 and bearing 350.
        int newValue = (int) MathUtil.round(azimuth, 0);
        int needleValue = -newValue;

        // Equal whole-degree values skip the needle and text updates entirely.
        if (needleValue != azimuthInt) {
            needle.setValue(needleValue);
            azimuthInt = needleValue;
            // Negative values are shifted into 0 to 359 here; values of 360 or more are reduced by
            // Bearing.setDegrees.
            bearing.setDegrees(newValue < 0 ? newValue + 360 : newValue);
            label.setText(bearing.toString());
        }
    }
}
