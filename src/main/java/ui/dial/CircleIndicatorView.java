/*
 * Draws a square, rotatable compass dial with four direction labels, four axis tick lines,
 * optional inner and outer rings and a filled centre circle. The constructor sets appearance
 * defaults from dp sizes and theme colours, then any Dial styled attributes supplied by layout or
 * style override them. onMeasure forces a square, onSizeChanged derives the centre, outer radius
 * and label radius from the size, and onDraw paints everything turned by value degrees. setValue
 * triggers a redraw, while the colour and radius setters take effect only on the next draw.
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
import theme.ThemeColors;

/**
 * 环形指数显示视图。
 *
 * 该类继承自 android.view.View 主要用于显示圆盘式的指数盘。
 * 通过自定义属性和内部绘制逻辑完成文字、刻度、圆环等的渲染。
 */
public class CircleIndicatorView extends View {

    /** 文本高度 */
    private int textHeight;
    /** 画笔 */
    private Paint paint;
    /** 真实 DPI*/
    private float dpi = getResources().getDisplayMetrics().xdpi;
    /** 半径 */
    private float radius;
    /** 圆心位置 */
    private float centerX, centerY;
    /** 最小半径 */
    private float circleRadius;
    /** 内圈半径 */
    private float innerRadius;
    /** 外圈圆环是否绘制 */
    private boolean showOuterCircle;
    /** 中间圆环是否绘制 */
    private boolean showMiddleRing;
    /** 刻度线是否绘制 */
    private boolean showTicks;
    /** 文字标签是否绘制 */
    private boolean showLabels;
    /** 最小圆是否绘制 */
    private boolean showCircle;
    /** 外圈圆环线宽 */
    private int outerStrokeWidth;
    /** 外圈圆环颜色 */
    private int outerColor;
    /** 中间圆环线宽 */
    private int middleStrokeWidth;
    /** 中间圆环线宽颜色 */
    private int middleColor;
    /** 长刻度线线宽度 */
    private int tickStrokeWidth;
    /** 长刻度线颜色 */
    private int tickColor;
    /** 文字颜色 */
    protected int labelColor;
    /** 最小圆的颜色 */
    protected int circleColor;
    /** 刻度长度 */
    private int tickLength;

    /** 角度指示标签显示的文本内容 */
    protected String[] labels = new String[4];

    /** 刻度的当前值 */
    private int value;

    /**
     * Every default is assigned before the styled attributes are read, so any attribute missing
     * from the layout or style keeps its default; labelTextSize is only a local that sizes the
     * paint.
     */
    public CircleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // onDraw places these 90° apart clockwise from the top, so the order must stay north,
        // east, south, west.
        labels[0] = getResources().getString(StringRes.north);
        labels[1] = getResources().getString(StringRes.east);
        labels[2] = getResources().getString(StringRes.south);
        labels[3] = getResources().getString(StringRes.west);

        // The outer ring, middle ring, ticks and centre circle all default to this one theme
        // colour; labels default to the theme's secondary text colour.
        int defaultColor = ThemeColors.resolveColor(context, AttrIds.circleColor, Color.RED);
        int labelDefaultColor = resolveColor(android.R.attr.textColorSecondary);

        showOuterCircle = true;
        outerStrokeWidth = dpToPx(3);
        outerColor = defaultColor;

        showMiddleRing = false;
        middleStrokeWidth = dpToPx(3);
        middleColor = defaultColor;

        showTicks = true;
        tickColor = defaultColor;
        tickStrokeWidth = dpToPx(2);

        showLabels = true;
        int labelTextSize = dpToPx(28);
        tickLength = dpToPx(12);
        labelColor = labelDefaultColor;

        showCircle = true;
        circleColor = defaultColor;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, DialStyleable.Dial, defStyleAttr, defStyleRes);

        int count = a.getIndexCount();
        // getIndexCount and getIndex cover only the attributes actually supplied, so the loop
        // visits just those, each branch passing the current default as its fallback.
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
            } else if (attr == DialStyleable.tickColor){
                tickColor = a.getColor(attr, tickColor);
            } else if (attr == DialStyleable.labelColor) {
                labelColor = a.getColor(attr, labelColor);
            } else if (attr == DialStyleable.showLabels) {
                showLabels = a.getBoolean(attr, showLabels);
            } else if (attr == DialStyleable.labelTextSize) {
                labelTextSize = a.getDimensionPixelSize(attr, labelTextSize);
            } else if (attr == DialStyleable.tickLength) {
                tickLength = a.getDimensionPixelSize(attr, tickLength);
            } else if (attr == DialStyleable.showCircle) {
                showCircle = a.getBoolean(attr, showCircle);
            } else if (attr == DialStyleable.Dial_circleColor) {
                circleColor = a.getColor(attr, circleColor);
            }
        }

        // Returns the TypedArray to the framework; it must not be read after this call.
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        final Rect textBounds = new Rect();
        // Only the first character of labels[0] is measured, so the north string must be
        // non-empty; onSizeChanged subtracts this height to make room for the labels.
        paint.getTextBounds(labels[0], 0, 1, textBounds);
        textHeight = textBounds.height();

        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    // 将 dp 值转换为当前像素单位
    private int dpToPx(float dp) {
        // Scales by the screen's real xdpi against the 160 baseline: at 320 xdpi, 3 dp gives 3 *
        // 320 / 160 = 6 px, and at 200 xdpi it gives 3.75, truncated to 3; dpi is a field
        // initializer, so it is set before the constructor body calls this.
        return (int) (dp * dpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    // 将颜色属性转换为实际的颜色值
    private int resolveColor(int attr) {
        TypedValue tv = new TypedValue();
        // A fresh TypedValue's data is 0, so no explicit style resource is given and the attribute
        // is looked up in the context's theme.
        TypedArray a = getContext().obtainStyledAttributes(tv.data, new int[] { attr });
        // When the attribute yields no colour, 0 is returned, which is fully transparent.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /**
     * The first rotation turns the whole dial, and the drawing order matters: labels, then ticks
     * and rings, and the filled centre circle last so it covers anything reaching into it.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // 处理指针旋转
        canvas.rotate(value, centerX, centerY);

        // 如果允许显示文字则设置对应的颜色和样式
        if (showLabels) {
            paint.setColor(labelColor);
            paint.setStyle(Paint.Style.FILL);

            // 绘制文字标签
            for (int i = 0; i < 4; ++i) {
                // The baseline sits innerRadius above the centre, so the glyphs fill the
                // textHeight band that onSizeChanged reserved between innerRadius and the outer
                // ring.
                canvas.drawText(labels[i], centerX, centerY - innerRadius, paint);
                // Each 90° turn moves the next label a quarter clockwise; after four turns the
                // canvas is back at the value rotation, which the tick lines below rely on.
                canvas.rotate(90, centerX, centerY);

            }
        }

        // 如果允许显示刻度线则绘制它们
        if (showTicks) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(tickColor);
            paint.setStrokeWidth(tickStrokeWidth);

            // Each axis line runs from tickLength outside the centre circle to tickLength inside
            // the label radius: circleRadius 20, innerRadius 83 and tickLength 24 give a span from
            // 44 to 59 px from the centre.
            canvas.drawLine(centerX, centerY - circleRadius - tickLength, centerX, centerY - innerRadius + tickLength, paint);
            canvas.drawLine(centerX - innerRadius + tickLength, centerY, centerX - circleRadius - tickLength, centerY, paint);
            canvas.drawLine(centerX, centerY + circleRadius + tickLength, centerX, centerY + innerRadius - tickLength, paint);
            canvas.drawLine(centerX + circleRadius + tickLength, centerY, centerX + innerRadius - tickLength, centerY, paint);
        }

        // 是否需要绘制中间的圆环
        if (showMiddleRing) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(middleColor);
            paint.setStrokeWidth(middleStrokeWidth);
            // The two rings sit exactly at the tick lines' end points, so when both are shown the
            // rings bracket the ticks.
            canvas.drawCircle(centerX, centerY, circleRadius + tickLength, paint);
            canvas.drawCircle(centerX, centerY, innerRadius - tickLength, paint);
        }

        // 判断是否需要外圈圆环
        if (showOuterCircle) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outerColor);
            paint.setStrokeWidth(outerStrokeWidth);
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside the view; integer division makes a 3 px stroke pull in by 1.
            canvas.drawCircle(centerX, centerY, radius - (outerStrokeWidth / 2), paint);
        }

        // 判断最小圆是否需要绘制
        if (showCircle) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circleColor);
            // circleRadius stays 0 until setCircleRadius is called.
            canvas.drawCircle(centerX, centerY, circleRadius, paint);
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

        // The centre comes from the full size, while the radius below uses only the size left
        // after padding.
        centerX = w / 2;
        centerY = h / 2;

        // The integer division happens before the float assignment, so an odd size such as 301
        // gives 150.
        radius = Math.min(desiredWidth, desiredHeight) / 2;
        // Reserves, from the outside in, half the outer stroke, the label text height and a
        // tickLength gap: radius 150, stroke 6, textHeight 40 and tickLength 24 give 150 - 3 - 40
        // - 24 = 83.
        innerRadius = radius - (outerStrokeWidth / 2) - textHeight - tickLength;
    }

    /**
     * 设置最小圆的颜色。
     *
     * @param color 要设置的颜色值。
     */
    public void setCircleColor(int color) {
        // Does not invalidate, so the new colour appears only on the next redraw.
        this.circleColor = color;
    }

    /**
     * 设置最小圆的显示半径。
     *
     * @param circleRadius 圆的半径(px单位)
     */
    public void setCircleRadius(float circleRadius) {
        // Does not invalidate either; besides the centre circle, this radius also moves the tick
        // lines' inner ends and the inner middle ring.
        this.circleRadius = circleRadius;
    }

    public void setValue(int value) {
        this.value = value;
        // Schedules the redraw that turns the dial by the new value in degrees.
        invalidate();
    }
}
