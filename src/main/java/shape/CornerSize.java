package shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * The size of one corner, resolved against the bounds of the shape.
 */
public interface CornerSize {

    /** Returns the corner size in pixels for the given bounds. */
    float getCornerSize(@NonNull RectF bounds);
}
