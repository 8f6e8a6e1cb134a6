/*
 * Shows two draggable horizontal cursors over the ruler and reads each one's height, measured
 * below a one-millimetre margin, in inches and centimetres, along with the distance between them.
 * The cursor array is built on the first draw that has a size, and touches are refused until then.
 * onTouch maps each finger's pointer id to the cursor it landed on and moves mapped cursors to the
 * clamped finger height, with x pinned to the centre. It also sets the dragging flag, which onDraw
 * reads to choose between readings on a turning arc and readings inside each cursor.
 */
package net.peltetix.multitools.ruler.ruler2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import androidx.core.graphics.ColorUtils;

import java.text.DecimalFormat;

import attrs.ThemeAttrs;

import shapes.ScaleCircle;

import theme.ThemeColors;

public class Ruler2Overlay extends View implements OnTouchListener {

    /**
     * Maps a pointer id to the cursor that finger holds. It is filled on down events and emptied
     * on up or cancel.
     */
    protected SparseArray<ScaleCircle> pointerCircles = new SparseArray<>(2);
    protected float yDpi;
    protected float pixelsPerMm;
    protected Path circlePath;
    protected float textSize;

    /**
     * topY and bottomY are the heights that map to 0 and 90 degrees of arc rotation, and
     * circleSpan is their difference. They are set only in initCircles or setCircles, not while
     * dragging.
     */
    protected float topY;
    protected float bottomY;
    protected float circleSpan;
    /**
     * One millimetre in pixels. It is the zero point of every reading and the closest a cursor may
     * get to either edge.
     */
    protected float topMargin;
    protected ScaleCircle[] circles;
    /**
     * When true, a faint band between the two cursors is drawn while dragging, inset by
     * highlightMargin on each side.
     */
    protected boolean showHighlight = true;
    protected float highlightMargin = 0;

    private float circleRadius;
    private float textPathRadius;

    private float labelOffsetAbove;
    private float tickInset;
    private float labelOffsetBelow;

    private Paint labelPaint;
    private Paint scalePaint;
    private Paint unitPaint;
    private Paint highlightPaint;

    private float viewWidth;
    private float viewHeight;
    private float centerX;
    private boolean dragging;

    /**
     * Prints two decimals with at least one integer digit, so 0.5 shows as 0.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    public Ruler2Overlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ruler2Overlay(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public Ruler2Overlay(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        yDpi = getResources().getDisplayMetrics().ydpi;
        // Cursor positions are vertical, so readings use ydpi, as Ruler2Board's tick spacing does.
        pixelsPerMm = yDpi / 25.4f;
        topMargin = pixelsPerMm;
        circlePath = new Path();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, metrics);
        circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, metrics) / 2;
        textPathRadius = circleRadius + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
        labelOffsetAbove = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, metrics);
        tickInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics);
        labelOffsetBelow = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, metrics);

        labelPaint = new Paint();
        labelPaint.setColor(ThemeColors.resolveColor(context, ThemeAttrs.labelColor, Color.BLACK));
        labelPaint.setTextSize(textSize);
        labelPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Style.FILL);
        labelPaint.setTextAlign(Align.CENTER);

        scalePaint = new Paint();
        scalePaint.setColor(ThemeColors.resolveColor(context, ThemeAttrs.scaleColor, Color.BLACK));
        scalePaint.setTextSize(textSize);
        scalePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
        scalePaint.setAntiAlias(true);
        scalePaint.setStyle(Style.FILL);

        unitPaint = new Paint();
        unitPaint.setColor(ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK));
        unitPaint.setTextSize(textSize);
        unitPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
        unitPaint.setAntiAlias(true);
        unitPaint.setStyle(Style.FILL);
        unitPaint.setTextAlign(Align.CENTER);

        highlightPaint = new Paint();
        int highlightColor = ThemeColors.resolveColor(context, ThemeAttrs.scaleColor, Color.BLACK);
        // Uses the scale colour at an alpha of 30 out of 255.
        highlightColor = ColorUtils.setAlphaComponent(highlightColor, 30);
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Style.FILL);

        setWillNotDraw(false);
        setOnTouchListener(this);
    }

    /**
     * Places the top cursor one millimetre below the top and the bottom one a millimetre above the
     * bottom, both at centre x. For a 2000 px view at 12.6 px per mm this gives topY 12.6, bottomY
     * 1987.4 and circleSpan 1974.8.
     */
    private void initCircles() {
        circles = new ScaleCircle[2];
        circles[0] = new ScaleCircle(centerX, topMargin, circleRadius);
        circles[1] = new ScaleCircle(centerX, viewHeight - topMargin, circleRadius);
        topY = topMargin;
        bottomY = viewHeight - topMargin;
        circleSpan = bottomY - topY;
    }

    protected void clearPointers() {
        pointerCircles.clear();
    }

    /**
     * Keeps y at least one millimetre from both edges. With height 2000 and topMargin 12.6, y 5
     * becomes 12.6 and y 1995 becomes 1987.4.
     */
    protected float clampY(float y) {
        if (y < topMargin) {
            return topMargin;
        } else if (y > getHeight() - topMargin) {
            return getHeight() - topMargin;
        } else {
            return y;
        }
    }

    /**
     * Only vertical distance is tested, so a touch anywhere across the width can pick a cursor.
     * Where both are in range, circles[0] wins because it is checked first.
     */
    protected ScaleCircle findCircleAt(int x, int y) {
        for (ScaleCircle circle : circles) {
            if (Math.abs(circle.getY() - y) <= circle.getRadius()) {
                return circle;
            }
        }
        return null;
    }

    /**
     * Returns the live array, so calling setY on its cursors moves the ones this view draws.
     */
    public ScaleCircle[] getCircles() {
        return circles;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Returns until onSizeChanged has given a size, so initCircles below always places cursors
        // against a real height.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        if (circles == null) {
            initCircles();
        }

        for (ScaleCircle circle : circles) {
            circlePath.reset();
            circlePath.addCircle(circle.getX(), circle.getY(), textPathRadius, Path.Direction.CW);
            canvas.drawLine(0, circle.getY(), viewWidth, circle.getY(), scalePaint);
            if (dragging) {
                if (showHighlight && circle == circles[0]) {
                    // The band spans both cursors, so it is drawn with the first one only.
                    canvas.drawRect(highlightMargin, circles[0].getY(), viewWidth - highlightMargin,
                            circles[1].getY(), highlightPaint);
                }

                // rotate runs from 0 at topY to 90 at bottomY. The inch text is turned by 25 -
                // rotate and the centimetre text by 115 + rotate, and each turn is undone right
                // after its text is drawn. A cursor halfway down gets rotate 45, which turns the
                // two texts by -20 and 160 degrees.
                float rotate = (circle.getY() - topY) * 90f / circleSpan;
                canvas.rotate(25f - rotate, circle.getX(), circle.getY());
                // Inches are pixels over ydpi, so 320 px below the margin at 320 ydpi reads 1.00.
                canvas.drawTextOnPath(decimalFormat.format((circle.getY() - topMargin) / yDpi),
                        circlePath, 0, 0, scalePaint);
                canvas.rotate(rotate - 25f, circle.getX(), circle.getY());

                circlePath.reset();
                circlePath.addCircle(circle.getX(), circle.getY(), textPathRadius, Path.Direction.CW);
                rotate = (circle.getY() - topY) * 90f / circleSpan;
                canvas.rotate(115f + rotate, circle.getX(), circle.getY());
                // Divides by ten millimetres of pixels, so the same 320 px at 320 ydpi reads 2.54
                // cm.
                canvas.drawTextOnPath(decimalFormat.format((circle.getY() - topMargin) / (10 * pixelsPerMm)),
                        circlePath, 10, 10, scalePaint);
                canvas.rotate(-115f - rotate, circle.getX(), circle.getY());
            }
        }

        // Joins the two cursors. After initCircles or any drag both sit at centre x, so this line
        // is vertical.
        canvas.drawLine(circles[0].getX(), circles[0].getY(), circles[1].getX(), circles[1].getY(), scalePaint);

        // Discs are filled because scalePaint uses FILL. At rest, each disc shows centimetres
        // above a divider and inches below it, and the divider spans the disc less 14 dp at each
        // end.
        for (ScaleCircle circle : circles) {
            canvas.drawCircle(circle.getX(), circle.getY(), circle.getRadius(), scalePaint);
            if (!dragging) {
                canvas.drawText(decimalFormat.format((circle.getY() - topMargin) / (10 * pixelsPerMm)),
                        circle.getX(), circle.getY() - labelOffsetAbove, labelPaint);
                canvas.drawLine(circle.getX() - circle.getRadius() + tickInset, circle.getY(),
                        circle.getX() + circle.getRadius() - tickInset, circle.getY(), labelPaint);
                canvas.drawText(decimalFormat.format((circle.getY() - topMargin) / yDpi),
                        circle.getX(), circle.getY() + labelOffsetBelow, labelPaint);
            }
        }

        // The gap is labelled at its vertical midpoint, with centimetres at a quarter of the width
        // and inches at three quarters. Cursors 320 px apart at 320 ydpi give 1.00 in and 2.54 cm.
        float distance = Math.abs(circles[1].getY() - circles[0].getY());
        float top = circles[1].getY() > circles[0].getY() ? circles[0].getY() : circles[1].getY();
        String inchesString = decimalFormat.format(distance / yDpi) + " in";
        String mmString = decimalFormat.format((0.1 * distance) / pixelsPerMm) + " cm";
        canvas.drawText(mmString, centerX / 2, top + distance / 2, unitPaint);
        canvas.drawText(inchesString, 3 * centerX / 2, top + distance / 2, unitPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view's own width and height are used, as clampY uses getHeight().
        viewWidth = w;
        viewHeight = h;
        // Cursors are not rebuilt here, so after a resize they keep their old positions and
        // circleSpan keeps its old value.
        centerX = viewWidth / 2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With no cursors yet, the event is reported as not handled.
        if (circles == null) {
            return false;
        }
        boolean handled = false;
        final int index = event.getActionIndex();
        int pointerId = -1;
        int x;
        int y;

        int eventAction = event.getActionMasked();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // Any first finger sets dragging, even one that misses both cursors, so arc
                // readings show until up or cancel. Clearing the map drops ids left from an
                // earlier gesture.
                dragging = true;
                clearPointers();
                handled = true;
                x = (int) event.getX(0);
                y = (int) event.getY(0);
                ScaleCircle circle = findCircleAt(x, y);
                if (circle != null) {
                    circle.setX(viewWidth / 2);
                    circle.setY(clampY(y));
                    pointerCircles.put(event.getPointerId(0), circle);
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                handled = true;
                pointerId = event.getPointerId(index);
                x = (int) event.getX(index);
                y = (int) event.getY(index);
                // If this finger lands on a cursor another finger already holds, both ids map to
                // it. During moves, the higher pointer index then sets its height last.
                circle = findCircleAt(x, y);
                if (circle != null) {
                    pointerCircles.put(pointerId, circle);
                    circle.setX(viewWidth / 2);
                    circle.setY(clampY(y));
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                handled = true;
                int pointerCount = event.getPointerCount();
                // Fingers mapped to no cursor are skipped. Each moved cursor is snapped back to
                // centre x.
                for (int i = 0; i < pointerCount; i++) {
                    pointerId = event.getPointerId(i);
                    y = (int) event.getY(i);
                    circle = pointerCircles.get(pointerId);
                    if (circle != null) {
                        circle.setX(viewWidth / 2);
                        circle.setY(clampY(y));
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Only the lifted finger is released, and dragging stays on while other fingers
                // remain down.
                pointerId = event.getPointerId(index);
                pointerCircles.remove(pointerId);
                handled = true;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends the drag as an up does.
                dragging = false;
                clearPointers();
                handled = true;
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                dragging = false;
                clearPointers();
                handled = true;
                invalidate();
                break;

            default:
                // do nothing
                break;
        }
        // super.onTouchEvent runs on every event because it is evaluated first. handled keeps the
        // result true for each action listed above.
        return super.onTouchEvent(event) || handled;
    }

    public void setCircles(ScaleCircle[] circles) {
        // Reads circles[0] and circles[1], so at least two cursors are needed. If either has x of
        // 0, the call is ignored and the current cursors stay.
        if (circles[0].getX() == 0 || circles[1].getX() == 0) {
            return;
        }
        this.circles = circles;
        // The given positions become the new 0 and 90 degree ends of the arc rotation.
        topY = circles[0].getY();
        bottomY = circles[1].getY();
        circleSpan = bottomY - topY;
        invalidate();
    }

}
