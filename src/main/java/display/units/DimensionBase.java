package display.units;

public class DimensionBase {

    /**
     * Rounds a pixel dimension to the nearest whole pixel; halves round up.
     */
    static int scaleToInt(float dimensionInPixels) {
        // Example: 2.5 gives 3, and -2.5 gives -2, because halves round toward positive infinity.
        return Math.round(dimensionInPixels);
    }
}
