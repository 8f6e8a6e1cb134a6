package net.peltetix.multitools.shared;

/**
 * Every tool the app offers. PROTRACTOR and RULER have screens of their own; the others are
 * sensor tools shown by the shared provider tool screen.
 */
public enum Tool {
    /**
     * ordinal() follows this order, so inserting a constant shifts every later one.
     */
    PROTRACTOR,
    RULER,
    COMPASS,
    LEVEL,
    THERMOMETER,
    BAROMETER,
    HYGROMETER,
    LIGHT,
    MAGNETOMETER,
    ACCELEROMETER
}
