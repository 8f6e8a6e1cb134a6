package x8;

/**
 * Rounding to a number of decimal places, half up.
 */
public final class MathUtil {
    private MathUtil() {
    }

    public static double round(double value, int places) {
        double scale = Math.pow(10, places);
        // E.g. round(1.25, 1): 12.5 rounds to 13, giving 1.3. Ties round toward positive infinity,
        // so -1.25 gives -1.2.
        return Math.round(value * scale) / scale;
    }

    public static float roundFloat(float value, int places) {
        return (float) round(value, places);
    }
}
