package shape;

/**
 * A corner rounded with a circular arc.
 */
public class RoundedCornerTreatment extends CornerTreatment {
    /**
     * Radius in pixels, or -1 when the treatment carries no size and the model's corner size
     * applies.
     */
    float size = -1;

    /**
     * Starts at -1, so the model's corner size applies until a size is set.
     */
    public RoundedCornerTreatment() {
    }
}
