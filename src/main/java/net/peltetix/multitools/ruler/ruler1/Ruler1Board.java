package net.peltetix.multitools.ruler.ruler1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import theme.ThemeColors;

/**
 * Draws four scales from the panel's physical horizontal density: millimetres on the left and top
 * edges, sixteenths of an inch on the right and bottom edges.
 */
public class Ruler1Board extends View {
	
	private int width, height;
	private float dpi, pixelsPerCm, pixelsPerMm, pixelsPerSixteenthInch;
	private float longTick, mediumTick, shortTick, tinyTick;
	private float thinStroke, mediumStroke, thickStroke;
	
	private RectF padding;
	
	private Paint paint = new Paint();
	
	public Ruler1Board(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
    }

    public Ruler1Board(Context context, AttributeSet attrs, int defStyle) {
    	this(context, attrs, defStyle, 0);
    }

    public Ruler1Board(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    	super(context, attrs, defStyle, defStyleRes);
    	// get horizontal dpi
    	dpi = getResources().getDisplayMetrics().xdpi;
    	// xdpi is used for both axes, so vertical scales are only true-to-size where the vertical
    	// density matches the horizontal one.
    	final var metrics = getResources().getDisplayMetrics();

		// init paint
		paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
		paint.setAntiAlias(true);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics));
		paint.setColor(ThemeColors.resolveColor(context, android.R.attr.textColorSecondary, Color.BLACK));

		// compute metric scale
		pixelsPerCm = dpi / 2.54f;
		pixelsPerMm = dpi / 25.4f;
		// At 160 dpi this gives about 63 px per cm, 6.3 px per mm and 10 px per sixteenth inch.
		pixelsPerSixteenthInch = dpi / 16f;
		
		// compute ticks and strokes
		longTick = pixelsPerCm * 0.6f;
		mediumTick = longTick * 0.7f;
		shortTick = longTick * 0.5f;
		tinyTick = longTick * 0.3f;
		thinStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
		// Medium and thin strokes share one width, so only the long ticks stand out by stroke.
		mediumStroke = thinStroke;
		thickStroke = mediumStroke * 1.5f;
		
		// init padding
		padding = new RectF(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
    	float x0,y0,xn,yn;
    	
    	// Draw metric vertical ticks
    	y0 = padding.top;
    	xn = 0;
    	// The count is height in millimetres; a partial last millimetre still gets a tick while n
    	// stays below that fraction.
    	for(int n = 0; n < height / pixelsPerMm; n++){
    		if (n % 10 == 0){
    			// long ticks every cm
    			xn += longTick;
    			paint.setStrokeWidth(thickStroke);
    		}else if (n % 5 == 0){
    			// medium ticks every 5mm
    			xn += mediumTick;
    			paint.setStrokeWidth(mediumStroke);
    		}else{
    			// short ticks every mm
    			xn += shortTick;
    			paint.setStrokeWidth(thinStroke);
    		}
    		canvas.drawLine(padding.left, y0+n*pixelsPerMm, xn, y0+n*pixelsPerMm, paint);
    		xn = 0;
    		// The label sits on the ninth millimetre tick, one millimetre before the cm tick it
    		// names, for example n = 9 prints 1.
    		if (n % 10 == 9)
    			// print number between long ticks
    			canvas.drawText(""+(n+1)/10, longTick - pixelsPerMm, y0+n*pixelsPerMm, paint);
    	}
    	
    	// Draw metric horizontal ticks
    	x0 = padding.left;
    	yn = padding.top;
    	for(int n = 0; n < width / pixelsPerMm; n++){
    		if (n % 10 == 0){
    			// long ticks every cm
    			yn += longTick;
    			paint.setStrokeWidth(thickStroke);
    		}else if (n % 5 == 0){
    			// medium ticks every 5mm
    			yn += mediumTick;
    			paint.setStrokeWidth(mediumStroke);
    		}else{
    			// short ticks every mm
    			yn += shortTick;
    			paint.setStrokeWidth(thinStroke);
    		}
    		canvas.drawLine(x0+n*pixelsPerMm, padding.top, x0+n*pixelsPerMm, yn, paint);
    		yn = padding.top;
    		if (n % 10 == 9)
    			// print number between long ticks
    			canvas.drawText(""+(n+1)/10, x0 + n*pixelsPerMm - pixelsPerMm, longTick, paint);
    	}
    	
		// Draw imperial vertical ticks
		y0 = padding.top;
		// Imperial ticks grow leftward from the right edge; the right padding is never applied.
		xn = width;
		for(int n = 0; n < height / pixelsPerSixteenthInch; n++){
			if (n % 16 == 0){
				// long ticks every inch
				xn -= longTick;
				paint.setStrokeWidth(thickStroke);
    		}else if (n % 8 == 0){
				// medium ticks every 1/2 inch
    			xn -= mediumTick;
    			paint.setStrokeWidth(mediumStroke);
    		}else if (n % 4 == 0){
				// short ticks every 1/4 inch
    			xn -= shortTick;
    			paint.setStrokeWidth(thinStroke);
    		}else {
				// very short ticks every 1/16 inch
    			xn -= tinyTick;
    			paint.setStrokeWidth(thinStroke);
    		}
    		canvas.drawLine(xn, y0+n*pixelsPerSixteenthInch, width, y0+n*pixelsPerSixteenthInch, paint);
    		xn = width;
    		// Integer division makes n = 15 print 1 and n = 31 print 2.
    		if (n % 16 == 15)
    			// print number between long ticks
    			canvas.drawText(""+(n+1)/16, width-longTick+pixelsPerMm, y0+n*pixelsPerSixteenthInch, paint);
    	}
		
		// Draw imperial horizontal ticks
    	x0 = padding.left;
    	// Bottom scale hangs upward from the padded bottom edge, so yn is reset to that baseline
    	// after every tick.
    	yn = height - padding.bottom;
		for(int n = 0; n < width / pixelsPerSixteenthInch; n++){
			if (n % 16 == 0){
				// long ticks every inch
				yn -= longTick;
				paint.setStrokeWidth(thickStroke);
    		}else if (n % 8 == 0){
    			// medium ticks every 1/2 inch
    			yn -= mediumTick;
    			paint.setStrokeWidth(mediumStroke);
    		}else if (n % 4 == 0){
    			// short ticks every 1/4 inch
    			yn -= shortTick;
    			paint.setStrokeWidth(thinStroke);
    		}else{
    			// very short ticks every 1/16 inch
    			yn -= tinyTick;
    			paint.setStrokeWidth(thinStroke);
    		}
    		canvas.drawLine(x0+n*pixelsPerSixteenthInch, height - padding.bottom, x0+n*pixelsPerSixteenthInch, yn, paint);
    		yn = height - padding.bottom;
    		if (n % 16 == 15)
    			// print number between long ticks
    			canvas.drawText(""+(n+1)/16, x0 + n*pixelsPerSixteenthInch - pixelsPerMm, height-longTick+2*pixelsPerMm, paint);
    	}
	
    }
    
    @Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// get size
		width = getWidth();
		height = getHeight();
		
		// save padding
		padding.top = getPaddingTop();
		padding.left = getPaddingLeft();
		padding.bottom = getPaddingBottom();
		padding.right = getPaddingRight();
	}

}
