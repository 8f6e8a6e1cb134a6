package gauge;

import android.content.Context;
import android.util.AttributeSet;

import data.DataUpdate;
import tool.widget.DataListener;
import tool.widget.DisplayParams;

/**
 * A GaugeView fed by a tool: the display params set its range, format and unit, each sample its
 * value.
 */
public class GaugeDisplay extends GaugeView implements DataListener {
    public GaugeDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDisplayParams(DisplayParams params) {
        // Sets the range before the value, so the value is placed within the new bounds.
        setStartValue(params.getMinValue());
        setEndValue(params.getMaxValue());
        setDecimalFormat(params.getDecimalFormat());
        setMeasurementUnit(params.getMeasurementUnit());
        // Re-applies the current value so it is redrawn with the new range, format and unit.
        setValue(getValue());
    }

    @Override
    public void onDataUpdate(DataUpdate data) {
        // Rounds to the nearest whole number, so 2.5 gives 3. The long from Math.round is then
        // narrowed to int.
        setValue((int) Math.round(data.getValue()));
    }
}
