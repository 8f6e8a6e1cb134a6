/*
 * Draws a gauge as a track arc in strokeColor, a pointer or filled arc for the current value, the
 * value as large centred text and the unit below it. The constructor reads styled attributes and
 * sets up the three paints; onSizeChanged fixes the centre, the square arc bounds, the unit offset
 * and the gradient shader, and onDraw draws from that state. setValue turns a value into
 * valueAngle through degreesPerValue, which depends on sweepAngle, startValue and endValue, so the
 * range should be set before values are pushed. Most setters only store the field and do not
 * redraw.
 */
package gauge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.settings.DialStyleable;

import java.text.DecimalFormat;

import theme.ThemeColors;

public class GaugeView extends View {
    /**
     * Distance from the centre down to the unit text baseline, set in onSizeChanged to half the
     * smaller padded side.
     */
    private float textOffset;
    /**
     * 画弧线
     */
    private final Paint arcPaint = new Paint();
    /**
     * 画文字内容
     */
    private final Paint valuePaint = new Paint();
    /**
     * 画单位
     */
    private final Paint unitPaint = new Paint();
    /**
     * Square bounds shared by every arc; it stays empty until the first onSizeChanged.
     */
    private RectF arcRect = new RectF();
    /**
     * 线条宽度
     */
    private float strokeWidth;
    /**
     * 线条颜色
     */
    private int strokeColor;
    /**
     * 起始角度：0 度为3点钟方向，以度为单位
     */
    private int startAngle;
    /**
     * 弧角度，即线条覆盖多大范围
     */
    private int sweepAngle;
    /**
     * 起始值，比如是：0
     */
    private int startValue;
    /**
     * 结束值，比如是：100
     */
    private int endValue;
    /**
     * 当前值
     */
    private int value;
    /**
     * 定义渐变颜色,和 pointEndColor 两个一起使用
     */
    private int pointStartColor;
    /**
     * 定义渐变颜色,和 pointStartColor 两个一起使用
     */
    private int pointEndColor;
    /**
     * 单位
     */
    private String measurementUnit;
    /**
     * 小数格式化
     */
    private DecimalFormat formatter;
    /**
     * （针对父类View的概念）左右、上下分别居中点
     */
    private float centerX;
    private float centerY;

    /**
     * 渐变色
     */
    private Shader shader;
    /**
     * 小数格式化模式
     */
    private String decimalFormat;

    /**
     * 每个值所占的角度数：角度/值
     */
    private double degreesPerValue;
    /**
     * Pointer length in degrees; 0 or less, the default, makes onDraw fill from startAngle to
     * valueAngle instead.
     */
    private int pointSize;

    /**
     * 代表value精确指向后，对应的角度是多少，顺时针增大
     */
    private int valueAngle;


    /**
     * Defaults (10 px stroke, 360 degree sweep, range 0 to 1000, integer format, empty unit) are
     * set first so each styled attribute can fall back to them.
     */
    public GaugeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.strokeWidth = 10.0F;
        this.sweepAngle = 360;
        this.endValue = 1000;
        this.formatter = new DecimalFormat("#");
        this.decimalFormat = "#";
        this.measurementUnit = "";
        TypedArray attributes = context.obtainStyledAttributes(attrs, DialStyleable.Gauge, defStyleAttr, defStyleRes);
        this.strokeWidth = attributes.getDimension(DialStyleable.Gauge_strokeWidth, this.strokeWidth);// 取出线条宽度
        this.strokeColor = attributes.getColor(DialStyleable.Gauge_strokeColor, ContextCompat.getColor(context, android.R.color.darker_gray));// 取出元素颜色
        this.startAngle = attributes.getInt(DialStyleable.Gauge_startAngle, this.startAngle);
        this.sweepAngle = attributes.getInt(DialStyleable.Gauge_sweepAngle, this.sweepAngle);
        this.startValue = attributes.getInt(DialStyleable.Gauge_startValue, this.startValue);
        // Through setEndValue, degreesPerValue is computed from the sweep and start value read
        // above; the defaults give 360 / 1000 = 0.36 degrees per unit.
        this.setEndValue(attributes.getInt(DialStyleable.Gauge_endValue, this.endValue));
        this.pointSize = attributes.getInt(DialStyleable.Gauge_pointSize, this.pointSize);
        this.pointStartColor = attributes.getColor(DialStyleable.Gauge_pointStartColor, ContextCompat.getColor(context, android.R.color.white));
        this.pointEndColor = attributes.getColor(DialStyleable.Gauge_pointEndColor, ContextCompat.getColor(context, android.R.color.black));
        this.degreesPerValue = (double)Math.abs(this.sweepAngle) / (double)(this.endValue - this.startValue);
        attributes.recycle();
        this.arcPaint.setColor(this.strokeColor);
        this.arcPaint.setStrokeWidth(this.strokeWidth);
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.valuePaint.setAntiAlias(true);
        this.valuePaint.setTextSize(ThemeColors.toPixels(context, 56));
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint.setColor(ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK));
        this.unitPaint.setAntiAlias(true);
        this.unitPaint.setTextSize(ThemeColors.toPixels(context, 24));
        this.unitPaint.setTextAlign(Paint.Align.CENTER);
        this.unitPaint.setColor(ThemeColors.resolveColor(context, android.R.attr.textColorSecondary, Color.BLACK));
        this.value = this.startValue;
        this.valueAngle = this.startAngle;
    }

    public final String getDecimalFormat() {
        return this.decimalFormat;
    }

    public final int getEndValue() {
        return this.endValue;
    }

    public final DecimalFormat getFormatter() {
        return this.formatter;
    }

    public final String getMeasurementUnit() {
        return this.measurementUnit;
    }

    public final int getPointEndColor() {
        return this.pointEndColor;
    }

    public final int getPointSize() {
        return this.pointSize;
    }

    public final int getPointStartColor() {
        return this.pointStartColor;
    }

    public final int getStartAngle() {
        return this.startAngle;
    }

    public final int getStartValue() {
        return this.startValue;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final int getSweepAngle() {
        return this.sweepAngle;
    }

    public final int getValue() {
        return this.value;
    }

    public GaugeView(Context context, AttributeSet attrs) {
        // No default style attribute or resource.
        this(context, attrs, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // arcPaint is shared with the pointer, so colour, width and shader are reset before drawing
        // the track.
        this.arcPaint.setColor(this.strokeColor);
        this.arcPaint.setStrokeWidth(this.strokeWidth);
        this.arcPaint.setShader((Shader)null);
        canvas.drawArc(this.arcRect, (float)this.startAngle, (float)this.sweepAngle, false, this.arcPaint);
        // While a shader is set it supplies the pointer colour; before the first size change the
        // shader is null and pointStartColor is used.
        this.arcPaint.setColor(this.pointStartColor);
        this.arcPaint.setShader(this.shader);
        if (this.pointSize > 0) {
            // 只画一段长度为 pointSize 的指针
            RectF rect;
            int pointSweep;
            float pointStart;
            Paint paint;
            // The segment is centred on valueAngle unless that would start it before startAngle,
            // in which case it starts at valueAngle. With startAngle 135 and pointSize 20,
            // valueAngle 140 draws 140 to 160 and valueAngle 270 draws 260 to 280.
            if (this.valueAngle > this.startAngle + this.pointSize / 2) {
                rect = this.arcRect;
                pointStart = (float)(this.valueAngle - this.pointSize / 2);
                pointSweep = this.pointSize;
                paint = this.arcPaint;
            } else {
                rect = this.arcRect;
                pointStart = (float)this.valueAngle;
                pointSweep = this.pointSize;
                paint = this.arcPaint;
            }
            canvas.drawArc(rect, pointStart, (float)pointSweep, false, paint);
        } else if (this.value == this.startValue) {
            canvas.drawArc(this.arcRect, (float)this.startAngle, 1.0F, false, this.arcPaint);
        } else {
            canvas.drawArc(this.arcRect, (float)this.startAngle, (float)(this.valueAngle - this.startAngle), false, this.arcPaint);
        }

        // ascent is negative, so this centres the glyphs vertically on centerY; ascent -50 and
        // descent 14 put the baseline 18 px below the centre.
        float y = this.centerY - (this.valuePaint.descent() + this.valuePaint.ascent()) / (float)2;
        canvas.drawText(this.formatter.format(this.value), this.centerX, y, this.valuePaint);
        canvas.drawText(this.measurementUnit, this.centerX, this.centerY + this.textOffset, this.unitPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centre comes from the full size, not the padded area, while the radius below comes
        // from the padded sides.
        this.centerX = (float)w / (float)2;
        this.centerY = (float)h / (float)2;
        int usableWidth = w - this.getPaddingStart() - this.getPaddingEnd();
        int usableHeight = h - this.getPaddingTop() - this.getPaddingBottom();
        int viewsize;
        if (usableWidth < usableHeight) {
            viewsize = usableWidth;
        } else {
            viewsize = usableHeight;
        }

        this.textOffset = (float)viewsize / (float)2;
        // Half the smaller padded side, truncated: 400 by 301 usable gives radius 150 and a 300 px
        // square around the centre.
        int radius = usableWidth < usableHeight ? usableWidth / 2 : usableHeight / 2;
        this.arcRect.set(this.centerX - (float)radius, this.centerY - (float)radius, this.centerX + (float)radius, this.centerY + (float)radius);
        // The gradient runs from pointEndColor at the bottom-right to pointStartColor at the
        // top-left and is rebuilt only here, so colour setters reach the pointer after the next
        // size change.
        this.shader = new LinearGradient((float)w, (float)h, 0.0F, 0.0F, this.pointEndColor, this.pointStartColor, Shader.TileMode.CLAMP);
    }

    /**
     * Keeps pattern and formatter in step; an invalid pattern makes DecimalFormat throw after the
     * new string is already stored.
     */
    public final void setDecimalFormat(String value) {
        this.decimalFormat = value;
        this.formatter = new DecimalFormat(value);
    }

    /**
     * Redraws with the new ratio, but valueAngle keeps its old angle until setValue runs again;
     * startValue equal to endValue gives an infinite or NaN ratio, not an exception.
     */
    public final void setEndValue(int endValue) {
        this.endValue = endValue;
        this.degreesPerValue = (double)Math.abs(this.sweepAngle) / (double)(this.endValue - this.startValue);
        this.invalidate();
    }

    public final void setFormatter(DecimalFormat formatter) {
        this.formatter = formatter;
    }

    public final void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public final void setPointEndColor(int pointEndColor) {
        this.pointEndColor = pointEndColor;
    }

    public final void setPointSize(int pointSize) {
        this.pointSize = pointSize;
    }

    public final void setPointStartColor(int pointStartColor) {
        this.pointStartColor = pointStartColor;
    }

    /**
     * Moves the track on the next draw, but valueAngle keeps the old start until setValue runs.
     */
    public final void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * This does not recompute degreesPerValue or valueAngle and does not redraw; only the
     * constructor, setEndValue, setSweepAngle and setValue update those.
     */
    public final void setStartValue(int startValue) {
        this.startValue = startValue;
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        // Math.abs keeps the ratio positive for a negative sweep; valueAngle changes only at the
        // next setValue, and nothing is redrawn here.
        this.degreesPerValue = (double)Math.abs(this.sweepAngle) / (double)(this.endValue - this.startValue);
    }

    /**
     * With startAngle 135, range 0 to 1000 and sweep 270 (0.27 degrees per unit), value 333 gives
     * 135 + 89.91, truncated to 224; values outside the range are not clamped.
     */
    public final void setValue(int value) {
        this.value = value;
        this.valueAngle = (int)(this.startAngle + (double)(this.value - this.startValue) * this.degreesPerValue);
        this.invalidate();
    }
}
