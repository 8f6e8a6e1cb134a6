package app.settings;

public final class StyleIds {
    /**
     * Holds the menu resource identifier of the tool screen.
     */
    public static final int providerMenu = 0x7F030000;

}
