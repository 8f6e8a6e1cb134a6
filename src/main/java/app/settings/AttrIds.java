/*
 * Holds fixed integer attribute resource identifiers used as plain constants.
 */
package app.settings;

public final class AttrIds {
    public static final int firstResourceId = 0x7F0400D9;

    public static final int textColor = 0x7F0400E2;

    public static final int circleColor = 0x7F0400E6;

    public static final int chartColor = 0x7F0400EB;

}
