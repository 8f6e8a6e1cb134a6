package app.settings;

public final class ViewIds {
    /**
     * View resource identifiers referenced by this package, kept as plain constants.
     */
    public static final int firstResourceId = 0x7F080087;

    public static final int secondResourceId = 0x7F08009C;

    public static final int thirdResourceId = 0x7F08009D;

    public static final int navigationIcon = firstResourceId;

}
