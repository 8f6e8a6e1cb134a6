/*
 * Holds one fixed integer string resource identifier as a constant.
 */
package app.settings;

public final class StringIds {
    public static final int resourceId = 0x7F1302B2;

}
