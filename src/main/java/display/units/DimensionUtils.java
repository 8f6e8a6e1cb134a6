/*
 * Re-exports DimensionBase's float-to-int pixel scaling as a public static method.
 */
package display.units;

public final class DimensionUtils extends DimensionBase {

    public static int scaleToInt(float dimensionInPixelsAtBaseDpi) {
        return DimensionBase.scaleToInt(dimensionInPixelsAtBaseDpi);
    }

}
