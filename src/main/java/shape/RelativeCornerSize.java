package shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * A corner size given as a fraction of the shorter side of the bounds; 0.5 gives a full
 * half-circle on that side.
 */
public final class RelativeCornerSize implements CornerSize {
    private final float fraction;

    public RelativeCornerSize(float fraction) {
        this.fraction = fraction;
    }

    /** Returns fraction times the smaller of the bounds' width and height. */
    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // E.g. fraction 0.5 on a 200 x 80 rect gives 40, a half-circle across the 80 side.
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
