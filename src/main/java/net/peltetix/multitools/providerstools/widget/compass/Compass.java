/*
 * A circular compass view made of a CircleIndicatorView needle and a centered TextView that shows
 * the bearing as text. The constructor reads text size and colors, sizes the circle from the
 * measured width of a sample bearing string, and then shows azimuth 0. Attitude updates flow
 * through onDataUpdate into setAzimuth. setAzimuth turns the needle by the negated whole-degree
 * azimuth and updates the shared Bearing only when that value changes. onMeasure keeps the view
 * square.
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

import ui.dial.CircleIndicatorView;

import x8.MathUtil;
import theme.ThemeColors;

public class Compass extends FrameLayout implements DataListener {

    private TextView label;
    private CircleIndicatorView needle;

    private Bearing bearing;

    // No rounded needle value equals this, so the first setAzimuth always shows its bearing.
    private int azimuthInt = Integer.MIN_VALUE;

    public Compass(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Compass(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public Compass(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        // FrameLayout skips its own onDraw by default; this turns drawing on.
        setWillNotDraw(false);

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics());
        int textColor = ThemeColors.resolveColor(context, AttrIds.textColor, Color.RED);
        int circleColor = ThemeColors.resolveColor(context, AttrIds.circleColor, Color.RED);

        // Reads the shared Dial attributes, which are also passed on to the needle view below.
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

        // One params object is shared by the needle and the label, and both are centered.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(lp);
        label.setTextColor(textColor);
        // textSize is in pixels, both the 24sp default and the attribute's getDimensionPixelSize.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The circle's diameter is taken from the width of a bearing at 335 plus a trailing space.
        String testText = new Bearing(context, 335) + " ";
        label.setText(testText);

        // A MeasureSpec of 0 means UNSPECIFIED, so the label reports the full width of its text.
        // The text is cleared again right after.
        label.measure(0, 0);
        int width = label.getMeasuredWidth();
        label.setText("");

        // Receives the same attrs and style arguments as this view.
        needle = new CircleIndicatorView(context, attrs, defStyle, defStyleRes);
        needle.setCircleRadius(width / 2.0F);
        needle.setCircleColor(circleColor);
        // Added before the label, so the label is drawn on top of it.
        addView(needle);
        addView(label);

        // The sample Bearing above is discarded. This one is reused for every update.
        bearing = new Bearing(context, 0);
        setAzimuth(0);
    }

    @Override
    public void onDataUpdate(DataUpdate dataUpdate) {
        // The update must be an Attitude; any other type throws ClassCastException.
        setAzimuth(((Attitude) dataUpdate).getAzimuth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only the spec sizes are compared, not their modes: a 400 by 600 spec gives 400 by 400.
        int minSize = widthSize < heightSize ? widthSize : heightSize;

        setMeasuredDimension(minSize, minSize);
    }

    /**
     * Display parameters do not affect this view.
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
        // For example, azimuth -45 gives newValue -45, needle 45, and bearing 315, shown with the
        // north-west label.
        int newValue = (int) MathUtil.round(azimuth, 0);
        int needleValue = -newValue;

        // Skips the needle and text updates while the whole-degree value stays the same.
        if (needleValue != azimuthInt) {
            needle.setValue(needleValue);
            azimuthInt = needleValue;
            // Moves negative azimuths into 0 to 359 before Bearing picks a sector. Bearing's own %
            // 360 handles values of 360 and above.
            bearing.setDegrees(newValue < 0 ? newValue + 360 : newValue);
            label.setText(bearing.toString());
        }
    }
}
