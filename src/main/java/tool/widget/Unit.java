/*
 * Lists the measurement units that readings can be shown in, each holding two string resource ids:
 * a short symbol and a full name.
 */
package tool.widget;

import app.settings.StringRes;

/**
 * A unit a tool can show its readings in: its symbol and its name.
 */
public enum Unit {
    /**
     * Declaration order fixes each constant's ordinal, so inserting a unit shifts the ordinals of
     * every unit after it.
     */
    DEGREE(StringRes.unit_degree_symbol, StringRes.unit_degree),
    CELSIUS(StringRes.unit_celsius_symbol, StringRes.unit_celsius),
    FAHRENHEIT(StringRes.unit_fahrenheit_symbol, StringRes.unit_fahrenheit),
    KELVIN(StringRes.unit_kelvin_symbol, StringRes.unit_kelvin),
    H_PASCAL(StringRes.unit_hpa_symbol, StringRes.unit_hpa),
    ATM(StringRes.unit_atm_symbol, StringRes.unit_atm),
    TORR(StringRes.unit_torr_symbol, StringRes.unit_torr),
    PERCENT(StringRes.unit_percent_symbol, StringRes.unit_percent),
    LX(StringRes.unit_lux_symbol, StringRes.unit_lux),
    U_TESLA(StringRes.unit_microtesla_symbol, StringRes.unit_microtesla),
    M_S_2(StringRes.unit_ms2_symbol, StringRes.unit_ms2);

    /**
     * Both fields are resource ids, not text; resolve them through a Context to get the strings.
     */
    private final int symbol;
    private final int nameRes;

    Unit(int symbol, int nameRes) {
        this.symbol = symbol;
        this.nameRes = nameRes;
    }

    public final int getSymbol() {
        return symbol;
    }

    public final int getNameRes() {
        return nameRes;
    }
}
