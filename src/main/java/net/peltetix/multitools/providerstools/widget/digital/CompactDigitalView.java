/*
 * Shows a reading as a large number followed by a smaller unit label, in one centred horizontal
 * row. setDisplayParams sets the number pattern and the unit text, and each onDataUpdate reformats
 * the value with the pattern set last.
 */
package net.peltetix.multitools.providerstools.widget.digital;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import data.DataUpdate;
import tool.widget.DataListener;
import tool.widget.DisplayParams;

/**
 * Digital readout: the value in the display's number format, followed by its unit.
 */
public class CompactDigitalView extends LinearLayout implements DataListener {
    private final TextView valueView;
    private final TextView unitView;
    /**
     * Until setDisplayParams runs, "#" shows whole numbers only, using DecimalFormat's half-even
     * rounding: 12.5 gives "12" and 13.5 gives "14".
     */
    private DecimalFormat format = new DecimalFormat("#");

    public CompactDigitalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactDigitalView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * The other constructors all end here, and this four-argument LinearLayout constructor exists
     * only from API 21.
     */
    public CompactDigitalView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setGravity(Gravity.CENTER);
        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        unitView = new TextView(context);
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Eight dp of left padding converted to pixels, for example 16 px at density 2.
        unitView.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(valueView);
        addView(unitView);
    }

    public void setTextValue(String text) {
        valueView.setText(text);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden unit frees its space and the value is centred on its
     * own.
     */
    public void setShowUnit(boolean showUnit) {
        unitView.setVisibility(showUnit ? VISIBLE : GONE);
    }

    @Override
    public void setDisplayParams(DisplayParams params) {
        format = new DecimalFormat(params.getDecimalFormat());
        unitView.setText(params.getMeasurementUnit());
    }

    @Override
    public void onDataUpdate(DataUpdate data) {
        setTextValue(format.format(data.getValue()));
    }
}
