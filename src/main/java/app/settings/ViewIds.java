package app.settings;

public final class ViewIds {
    /**
     * Drawable resource identifiers referenced by this package, kept as plain constants.
     */
    public static final int navigationIcon = 0x7F080087;

    public static final int playIcon = 0x7F08009C;

    public static final int pauseIcon = 0x7F08009D;

}
