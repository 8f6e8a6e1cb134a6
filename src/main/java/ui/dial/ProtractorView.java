/*
 * Draws a rotating compass card with 360 one-degree tick marks, a number every 10°, eight
 * direction labels every 45° and a filled centre disc, laid out in rings stepping inward from the
 * outer edge. As a DataListener it takes attitude updates, stores their progress and redraws with
 * the card turned by value minus progress degrees. Sizes and colours start from dp defaults and
 * theme colours, and Dial styled attributes override them. The constructor measures the text
 * heights once; onDraw uses them for the ring offsets. onMeasure keeps the view square and
 * onSizeChanged sets the centre and the outer radius that every ring is measured from.
 */
package ui.dial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.settings.AttrIds;
import app.settings.DialStyleable;
import app.settings.StringRes;
import data.Attitude;
import data.DataUpdate;
import tool.widget.DataListener;
import tool.widget.DisplayParams;
import theme.ThemeColors;

public class ProtractorView extends View implements DataListener
{

    /** 真实 DPI*/
    private float dpi = getResources().getDisplayMetrics().xdpi;
    /** 刻度文本数字高度 */
    private int tickTextHeight;
    /** 标签文字高度 */
    private int labelHeight;
    /** 角度指示标签显示的文本内容 */
    protected String[] labels = new String[8];
    /** 画笔 */
    protected Paint paint;
    /** 是否显示外层圆环 */
    private boolean showOuterCircle;
    /** 是否显示中间圆环 */
    private boolean showMiddleRing;
    /** 外层圆环宽度 */
    private int outerStrokeWidth;
    /** 外层圆环颜色 */
    private int outerColor;
    /** 中间圆环宽度 */
    private int middleStrokeWidth;
    /** 中间圆环颜色 */
    private int middleColor;
    /** 是否显示刻度线 */
    private boolean showTicks;
    /** 刻度线颜色 */
    private int tickColor;
    /** 刻度线宽度 */
    private int tickStrokeWidth;
    /** 是否显示刻度数字 */
    private boolean showTickNumbers;
    /** 标签边距 */
    private int labelPadding;
    /** 标签颜色 */
    protected int labelColor;
    /** 是否显示标签 */
    private boolean showLabels;
    /** 默认颜色 */
    private int defaultColor;
    /** 圆的半径 */
    private float radius;
    /** 圆的颜色 */
    protected int circleColor;
    /** 是否显示中心圆 */
    private boolean showCircle;
    /** 圆在 X 轴的中心位置 */
    private float centerX;
    /** 圆在 Y 轴的中心位置 */
    private float centerY;
    /** 圆半径 */
    private float circleRadius;
    /** 刻度的当前值 */
    private int value;
    /** 标签文字的尺寸 */
    private int labelTextSize;
    /** 刻度文字的尺寸 */
    private int tickTextSize;
    /** 刻度长度 */
    private int tickLength;
    /** 数值的当前值 */
    protected float progress;

    /**
     * Text heights are measured here, once, with the final text sizes; nothing measures them again
     * later.
     */
    public ProtractorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // onDraw places these 45° apart clockwise from the top, so the order must run north,
        // north-east, east and on round to north-west.
        labels[0] = getResources().getString(StringRes.north);
        labels[1] = getResources().getString(StringRes.north_east);
        labels[2] = getResources().getString(StringRes.east);
        labels[3] = getResources().getString(StringRes.south_east);
        labels[4] = getResources().getString(StringRes.south);
        labels[5] = getResources().getString(StringRes.south_west);
        labels[6] = getResources().getString(StringRes.west);
        labels[7] = getResources().getString(StringRes.north_west);

        defaultColor = ThemeColors.resolveColor(context, AttrIds.circleColor, Color.RED);
        int textColorSecondary = resolveColor(android.R.attr.textColorSecondary);
        int textColorPrimary = resolveColor(android.R.attr.textColorPrimary);

        showOuterCircle = true;
        outerStrokeWidth = dpToPx(3);
        outerColor = textColorSecondary;

        showMiddleRing = false;
        middleStrokeWidth = dpToPx(3);
        middleColor = textColorSecondary;

        showTicks = true;
        tickColor = textColorSecondary;
        tickStrokeWidth = dpToPx(2);
        showTickNumbers = true;

        int textSize = dpToPx(16);
        labelPadding = dpToPx(8);
        labelColor = textColorPrimary;
        showLabels = true;
        showCircle = true;
        circleColor = defaultColor;

        labelTextSize = dpToPx(18);
        tickTextSize = dpToPx(12);
        tickLength = dpToPx(6);

        // Only the attributes actually supplied are visited, and each keeps its default when read
        // with that default as the fallback.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, DialStyleable.Dial, defStyleAttr, defStyleRes);

        int count = a.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);

            if (attr == DialStyleable.showOuterCircle) {
                showOuterCircle = a.getBoolean(attr, showOuterCircle);
            } else if (attr == DialStyleable.outerColor) {
                outerColor = a.getColor(attr, outerColor);
            } else if (attr == DialStyleable.outerStrokeWidth) {
                outerStrokeWidth = a.getDimensionPixelSize(attr, outerStrokeWidth);
            } else if (attr == DialStyleable.showMiddleRing) {
                showMiddleRing = a.getBoolean(attr, showMiddleRing);
            } else if (attr == DialStyleable.middleColor) {
                middleColor = a.getColor(attr, middleColor);
            } else if (attr == DialStyleable.middleStrokeWidth) {
                middleStrokeWidth = a.getDimensionPixelSize(attr, middleStrokeWidth);
            } else if (attr == DialStyleable.showTicks) {
                showTicks = a.getBoolean(attr, showTicks);
            } else if (attr == DialStyleable.tickStrokeWidth) {
                tickStrokeWidth = a.getDimensionPixelSize(attr, tickStrokeWidth);
            } else if (attr == DialStyleable.tickColor) {
                tickColor = a.getColor(attr, tickColor);
            } else if (attr == DialStyleable.labelColor) {
                labelColor = a.getColor(attr, labelColor);
            } else if (attr == DialStyleable.labelTextSize) {
                labelTextSize = a.getDimensionPixelSize(attr, labelTextSize);
            } else if (attr == DialStyleable.tickTextSize) {
                tickTextSize = a.getDimensionPixelSize(attr, tickTextSize);
            } else if (attr == DialStyleable.showLabels) {
                showLabels = a.getBoolean(attr, showLabels);
            } else if (attr == DialStyleable.labelTextSize) {
                textSize = a.getDimensionPixelSize(attr, textSize);
            } else if (attr == DialStyleable.tickLength) {
                tickLength = a.getDimensionPixelSize(attr, tickLength);
            } else if (attr == DialStyleable.showCircle) {
                showCircle = a.getBoolean(attr, showCircle);
            } else if (attr == DialStyleable.Dial_circleColor) {
                circleColor = a.getColor(attr, circleColor);
            }
        }

        a.recycle();

        paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        paint.setTextSize(tickTextSize);
        final Rect tickBounds = new Rect();
        // Only the first character of "350", a single digit, is measured, so tickTextHeight is a
        // digit's height, which is all the number ring needs.
        paint.getTextBounds("350", 0, 1, tickBounds);
        tickTextHeight = tickBounds.height();

        paint.setTextSize(labelTextSize);
        final Rect textBounds = new Rect();
        // Measured from the first character of labels[0], so the north string must be non-empty.
        paint.getTextBounds(labels[0], 0, 1, textBounds);
        labelHeight = textBounds.height();

        // Leaves the paint at the tick size and colour; onDraw sets these again before drawing.
        paint.setTextSize(tickTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(tickColor);
        paint.setAntiAlias(true);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    private int dpToPx(float dp) {
        // Uses the real xdpi against the 160 baseline: 6 dp at 160 xdpi is 6 px, at 320 xdpi 12
        // px, with any fraction truncated.
        return (int) (dp * dpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    private int resolveColor(int attr) {
        TypedValue tv = new TypedValue();
        TypedArray a = getContext().obtainStyledAttributes(tv.data, new int[] { attr });
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }


    /**
     * Narrowed to float and followed by invalidate so that the next onDraw turns the card by it.
     */
    public void setProgress(double progress) {
        this.progress = (float) progress;
        invalidate();
    }

    @Override
    public void setDisplayParams(DisplayParams params) {

    }

    @Override
    public void onDataUpdate(DataUpdate update) {
        // The cast assumes every update delivered here is an Attitude; any other type throws
        // ClassCastException.
        Attitude attitude = (Attitude) update;
        setProgress(attitude.getProgress());
    }

    /**
     * Each loop below adds up to one full turn (360 × 1°, 36 × 10°, 8 × 45°), so each one starts
     * from the same value-minus-progress orientation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 处理指针旋转
        // The dial also turns back by the incoming progress, so its zero stays where it points.
        canvas.rotate(value - progress, centerX, centerY);

        paint.setColor(tickColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Recomputed each frame from xdpi: 1 dp at 320 xdpi is a 2 px line.
        paint.setStrokeWidth(dpToPx(1));
        paint.setTextSize(tickTextSize);

        // 绘制刻度线
        for (int i = 0; showTicks && i < 360; ++i)
        {
            float startX, startY, stopX, stopY;
            stopX = centerX;
            stopY = centerY - radius;

            // Draw line in compass
            if (i % 10 == 0) {
                startX = centerX;
                startY = centerY - radius + tickLength * 2;
            } else if (i % 5 == 0) {
                startX = centerX;
                startY = centerY - radius + tickLength * 1.5f;
            } else {
                startX = centerX;
                startY = centerY - radius + tickLength;
            }

            // Draw line
            canvas.drawLine(startX, startY, stopX, stopY, paint);

            // Rotate current line
            canvas.rotate(1, centerX, centerY);
        }

        // 负责绘制刻度数字文本
        float tickTextOffset = tickLength * 2.0f;

        // A 1 px stroke with FILL_AND_STROKE slightly thickens the number and label glyphs.
        paint.setStrokeWidth(1);

        // 1. 显示刻度数字
        for (int i = 0; showTickNumbers && i < 36; ++i)
        {
            // The baseline is tickTextHeight + 3 × tickLength in from the rim, so the digit tops
            // sit one tickLength inside the longest tick's end: with tickLength 6 and
            // tickTextHeight 9 the baseline is 27 px in, the tops are 18 px in and the ticks end
            // at 12 px.
            canvas.drawText(String.valueOf(i * 10), centerX, centerY - radius + tickTextHeight + tickLength + tickTextOffset, paint);
            // 36 steps of 10° label the card 0 through 350 clockwise from the top.
            canvas.rotate(10, centerX, centerY);
        }

        // 2. 显示标签
        float labelOffset = tickLength * 2 + labelPadding;

        paint.setTextSize(labelTextSize);
        paint.setStrokeWidth(1);
        paint.setColor(labelColor);

        for (int i = 0; showLabels && i < 8; ++i)
        {
            // Each label baseline lies a further labelHeight + labelOffset inside the number
            // baseline: with labelPadding 8, labelHeight 13 and the values above, labelOffset is
            // 20 and the baseline is 9 + 13 + 6 + 12 + 20 = 60 px in.
            canvas.drawText(labels[i], centerX, centerY - radius + tickTextHeight + labelHeight + tickLength + tickTextOffset + labelOffset, paint);
            canvas.rotate(45, centerX, centerY);
        }

        // 3. 绘制中心圆
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        if (showCircle) {
            // Subtracting labelOffset twice leaves a labelOffset gap between the label baseline
            // and the disc: radius 150 gives 150 - 9 - 13 - 6 - 12 - 40 = 70, so the disc edge is
            // 80 px in against the baseline at 60.
            canvas.drawCircle(centerX, centerY, radius - tickTextHeight - labelHeight - tickLength - tickTextOffset - labelOffset * 2.0f, paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Both sides take the smaller spec size whatever the spec mode, so 400 by 300 measures as
        // 300 by 300.
        if (width > height) {
            width = height;
        }

        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int desiredWidth = w - getPaddingRight() - getPaddingLeft();
        int desiredHeight = h - getPaddingTop() - getPaddingBottom();

        // The centre comes from the full size, while the radius below uses the size left after
        // padding.
        centerX = w / 2;
        centerY = h / 2;

        // Integer division happens before the float assignment, so an odd size such as 301 gives
        // 150.
        radius = Math.min(desiredWidth, desiredHeight) / 2;
    }

    public void setCircleColor(int color) {
        // Does not invalidate, so the new colour shows only on the next redraw.
        this.circleColor = color;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setValue(int value) {
        // Adds to the rotation against progress: value 0 with progress 30 turns the canvas by
        // -30°, counter-clockwise, bringing the 30 mark to the top.
        this.value = value;
        invalidate();
    }
}
