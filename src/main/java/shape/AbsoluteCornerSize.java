package shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * A corner size in pixels that does not depend on the bounds.
 */
public final class AbsoluteCornerSize implements CornerSize {
    private final float size;

    public AbsoluteCornerSize(float size) {
        // Resolving against any bounds gives this value; e.g. 12 stays 12 for every shape.
        this.size = size;
    }

    /** Returns the size given to the constructor, whatever the bounds. */
    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        return size;
    }
}
