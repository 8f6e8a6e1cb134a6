package shape;

/**
 * A corner cut off with a straight diagonal line.
 */
public class CutCornerTreatment extends CornerTreatment {
    /**
     * Cut length in pixels, or -1 when the treatment carries no size and the model's corner size
     * applies.
     */
    float size = -1;

    /**
     * Starts at -1, so the model's corner size applies until a size is set.
     */
    public CutCornerTreatment() {
    }
}
