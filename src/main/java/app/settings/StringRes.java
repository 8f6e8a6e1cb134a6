/*
 * Re-exports string resource ids from the generated R as constants. They cover the tool names, the
 * eight compass directions, the screen and menu titles, and the units, where each unit has a name
 * constant and a matching _symbol constant.
 */
package app.settings;

import net.peltetix.multitools.R;

/**
 * String resources used in this package, pointing at the generated R.
 */
public final class StringRes {
    public static final int compass = R.string.compass;
    public static final int level = R.string.level;
    public static final int barometer = R.string.barometer;
    public static final int hygrometer = R.string.hygrometer;
    public static final int light = R.string.light;
    public static final int magnetometer = R.string.magnetometer;
    public static final int thermometer = R.string.thermometer;
    public static final int accelerometer = R.string.accelerometer;
    /**
     * The directions are declared clockwise from north to north_west.
     */
    public static final int north = R.string.north;
    public static final int north_east = R.string.north_east;
    public static final int east = R.string.east;
    public static final int south_east = R.string.south_east;
    public static final int south = R.string.south;
    public static final int south_west = R.string.south_west;
    public static final int west = R.string.west;
    public static final int north_west = R.string.north_west;
    /**
     * The title names differ from their resources: samplingRateTitle points at layout_title, and
     * providerTitle points at personalize_title.
     */
    public static final int samplingRateTitle = R.string.layout_title;
    public static final int unitTitle = R.string.unit_title;
    public static final int providerTitle = R.string.personalize_title;
    /**
     * Units come in pairs, such as unit_celsius with unit_celsius_symbol; converting a value with
     * UnitConversions does not change which pair applies.
     */
    public static final int unit_degree = R.string.unit_degree;
    public static final int unit_degree_symbol = R.string.unit_degree_symbol;
    public static final int unit_celsius = R.string.unit_celsius;
    public static final int unit_celsius_symbol = R.string.unit_celsius_symbol;
    public static final int unit_fahrenheit = R.string.unit_fahrenheit;
    public static final int unit_fahrenheit_symbol = R.string.unit_fahrenheit_symbol;
    public static final int unit_kelvin = R.string.unit_kelvin;
    public static final int unit_kelvin_symbol = R.string.unit_kelvin_symbol;
    public static final int unit_hpa = R.string.unit_hpa;
    public static final int unit_hpa_symbol = R.string.unit_hpa_symbol;
    public static final int unit_atm = R.string.unit_atm;
    public static final int unit_atm_symbol = R.string.unit_atm_symbol;
    public static final int unit_torr = R.string.unit_torr;
    public static final int unit_torr_symbol = R.string.unit_torr_symbol;
    public static final int unit_percent = R.string.unit_percent;
    public static final int unit_percent_symbol = R.string.unit_percent_symbol;
    public static final int unit_lux = R.string.unit_lux;
    public static final int unit_lux_symbol = R.string.unit_lux_symbol;
    public static final int unit_microtesla = R.string.unit_microtesla;
    public static final int unit_microtesla_symbol = R.string.unit_microtesla_symbol;
    public static final int unit_ms2 = R.string.unit_ms2;
    public static final int unit_ms2_symbol = R.string.unit_ms2_symbol;
}
