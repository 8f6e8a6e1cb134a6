/*
 * Draws a fixed double-edged ruler. Millimetre ticks run along the left edge with a centimetre
 * number every ten, sixteenth-inch ticks run along the right edge with an inch number every
 * sixteen, and a vertical line runs down the middle. The constructor turns screen density into
 * pixel steps and tick lengths once. onSizeChanged records the size that onDraw's loops depend on,
 * and with a zero height those loops draw no ticks. Both scales start one millimetre below the
 * top, which is the same zero offset Ruler2Overlay uses for its readings.
 */
package net.peltetix.multitools.ruler.ruler2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import theme.ThemeColors;

public class Ruler2Board extends View {

    private float strokeWidth, majorStrokeWidth;
    /**
     * pixelsPerCm comes from the horizontal density and only sizes the ticks, while the millimetre
     * and sixteenth steps that place them come from ydpi.
     */
    private float xDpi, pixelsPerCm, pixelsPerMm, pixelsPerSixteenth;
    private int boardWidth, boardHeight, centerX;
    private float majorTickLength, mediumTickLength, minorTickLength, smallTickLength;
    private RectF rulerRect;
    private Paint paint = new Paint();

    public Ruler2Board(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ruler2Board(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public Ruler2Board(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        xDpi = getResources().getDisplayMetrics().xdpi;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        majorStrokeWidth = 1.5f * strokeWidth;
        paint.setColor(ThemeColors.resolveColor(context, android.R.attr.textColorSecondary, Color.BLACK));
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics));
        pixelsPerCm = xDpi / 2.54f;
        // Ticks are spaced down the screen, so the spacing uses the vertical density, as the
        // overlay's readings do.
        pixelsPerMm = metrics.ydpi / 25.4f;
        // One sixteenth of an inch in pixels. At 320 ydpi this is 20 px, and a millimetre is about
        // 12.6 px.
        pixelsPerSixteenth = metrics.ydpi / 16f;
        // Every tick length is a fraction of a 0.6 cm major tick. At 320 xdpi that is about 75.6
        // px, which makes medium, minor and small ticks about 52.9, 37.8 and 22.7 px.
        majorTickLength = .6f * pixelsPerCm;
        mediumTickLength = .7f * majorTickLength;
        minorTickLength = .5f * majorTickLength;
        smallTickLength = .3f * majorTickLength;
        // Only top is read. It shifts every tick down by one millimetre so the zero mark lines up
        // with Ruler2Overlay's topMargin, and left stays 0 so millimetre ticks start at the left
        // edge.
        rulerRect = new RectF(0, pixelsPerMm, 0, 0);
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws one millimetre tick per pass until the count reaches the view height in
        // millimetres. i % 10 picks a centimetre tick and i % 5 a half-centimetre one. The stroke
        // width is set on every pass because one paint serves both scales and the centre line.
        for (int i = 0; i < boardHeight / pixelsPerMm; ) {
            float tickLength;
            if (i % 10 == 0) {
                tickLength = majorTickLength;
                paint.setStrokeWidth(majorStrokeWidth);
            } else if (i % 5 == 0) {
                tickLength = mediumTickLength;
                paint.setStrokeWidth(strokeWidth);
            } else {
                tickLength = minorTickLength;
                paint.setStrokeWidth(strokeWidth);
            }
            canvas.drawLine(rulerRect.left, rulerRect.top + i * pixelsPerMm, tickLength, rulerRect.top + i * pixelsPerMm, paint);
            // the index advances here, so the label is placed at the tick just drawn
            int iCm = ++i;
            if (iCm % 10 == 0) {
                canvas.drawText("" + iCm / 10, majorTickLength - pixelsPerMm, rulerRect.top + (i - 1) * pixelsPerMm, paint);
            }
        }

        // Inch ticks hang from the right edge inward. i % 16 marks whole inches, i % 8 halves, i %
        // 4 quarters, and the rest are eighths and sixteenths, so at 320 ydpi whole-inch ticks
        // fall 320 px apart.
        for (int i = 0; i < boardHeight / pixelsPerSixteenth; ) {
            float tickLength;
            if (i % 16 == 0) {
                tickLength = majorTickLength;
                paint.setStrokeWidth(majorStrokeWidth);
            } else if (i % 8 == 0) {
                tickLength = mediumTickLength;
                paint.setStrokeWidth(majorStrokeWidth);
            } else if (i % 4 == 0) {
                tickLength = minorTickLength;
                paint.setStrokeWidth(strokeWidth);
            } else {
                tickLength = smallTickLength;
                paint.setStrokeWidth(strokeWidth);
            }
            canvas.drawLine(boardWidth - tickLength, rulerRect.top + i * pixelsPerSixteenth, boardWidth, rulerRect.top + i * pixelsPerSixteenth, paint);
            int iInch = ++i;
            if (iInch % 16 == 0) {
                canvas.drawText("" + iInch / 16, (boardWidth - majorTickLength + pixelsPerMm), rulerRect.top + (i - 1) * pixelsPerSixteenth, paint);
            }
        }
        // This line uses whatever stroke width the last inch tick left on the shared paint.
        canvas.drawLine(centerX, 0, centerX, boardHeight, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height set the loop limits and tick positions in onDraw. centerX uses integer
        // division, so a 1081 px wide view puts the centre line at x 540.
        boardWidth = getWidth();
        boardHeight = getHeight();
        centerX = boardWidth / 2;
    }

}
