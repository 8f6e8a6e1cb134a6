package shape;

/**
 * Creates corner and edge treatments from the cornerFamily attribute values.
 */
final class TreatmentFactory {
    /** cornerFamily value for rounded corners; also the default. */
    static final int ROUNDED = 0;
    /** cornerFamily value for cut corners. */
    static final int CUT = 1;

    private TreatmentFactory() {
    }

    /** Returns the default corner treatment, a rounded corner without its own size. */
    static CornerTreatment createCornerTreatment() {
        // Returns a fresh instance on each call, since a treatment's size field can be changed.
        return new RoundedCornerTreatment();
    }

    /**
     * Returns a cut corner for CUT and a rounded corner for ROUNDED or any unknown value.
     */
    static CornerTreatment createCornerTreatment(int cornerFamily) {
        // Unknown values fall through to ROUNDED, so no cornerFamily value throws.
        switch (cornerFamily) {
            case CUT:
                return new CutCornerTreatment();
            case ROUNDED:
            default:
                return new RoundedCornerTreatment();
        }
    }

    /** Returns the default edge treatment, a straight edge. */
    static EdgeTreatment createEdgeTreatment() {
        // Returns a fresh instance on each call.
        return new EdgeTreatment();
    }
}
