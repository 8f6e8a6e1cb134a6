package app.settings;

public final class StyleIds {
    /**
     * Holds a single style resource identifier referenced by this package.
     */
    public static final int resourceId = 0x7F030000;

}
