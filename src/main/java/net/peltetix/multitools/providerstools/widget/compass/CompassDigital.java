/*
 * Shows the compass bearing as text in a CompactDigitalView, with the unit hidden. Each Attitude
 * update sets the shared Bearing's angle and rewrites the text.
 */
package net.peltetix.multitools.providerstools.widget.compass;

import android.content.Context;
import android.util.AttributeSet;

import data.Attitude;
import data.DataUpdate;

import net.peltetix.multitools.providerstools.widget.digital.CompactDigitalView;

public class CompassDigital extends CompactDigitalView {

    private Bearing bearing;

    public CompassDigital(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassDigital(Context context, AttributeSet attrs,
                          int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public CompassDigital(Context context, AttributeSet attrs,
                          int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        bearing = new Bearing(getContext(), 0);
    }

    @Override
    public void onDataUpdate(DataUpdate dataUpdate) {
        // Negative azimuths get 360 added, so -90 becomes 270 (west). No rounding happens here;
        // Bearing's toString does it. The cast fails for updates that are not Attitude.
        float azimuth = (float) ((Attitude) dataUpdate).getAzimuth();
        float degrees = azimuth >= 0 ? azimuth : azimuth + 360;
        bearing.setDegrees(degrees);
        setTextValue(bearing.toString());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The starting bearing, angle 0 with the north label, is shown before any update arrives.
        setShowUnit(false);
        setTextValue(bearing.toString());
    }
}
