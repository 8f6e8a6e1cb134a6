/*
 * Reads and writes one tool's settings in its SharedPreferences file: layout id, per-position
 * widget styles, unit name and sampling rate, all stored as strings. Each setter commits a single
 * edit with apply(). The getters fall back to defaults, except getLayout, which throws until
 * setDefaultLayout or setLayout has run. createDisplayParams combines the tool's number format
 * with the range and the symbol of the stored unit.
 */
package tool.widget;

import android.content.Context;
import android.content.SharedPreferences;

import net.peltetix.multitools.shared.Tool;

import kotlin.jvm.internal.Intrinsics;

public final class ToolSettings {
    private final Tool tool;
    private final SharedPreferences preferences;

    /**
     * Sets min and max for the unit, then replaces the label with the unit's symbol string, and
     * mutates and returns the same params. For example, a thermometer set to FAHRENHEIT gets
     * 0..200, while a unit with no case keeps its range but still gets its symbol.
     */
    private final DisplayParams applyUnitRange(DisplayParams params, Context context, Unit unit) {
        switch (unit) {
            case CELSIUS:
                params.setMinValue(-20);
                params.setMaxValue(100);
                break;
            case FAHRENHEIT:
                params.setMinValue(0);
                params.setMaxValue(200);
                break;
            case KELVIN:
                params.setMinValue(250);
                params.setMaxValue(350);
                break;
            case H_PASCAL:
                params.setMinValue(950);
                params.setMaxValue(1050);
                break;
            case ATM:
                params.setMinValue(1);
                params.setMaxValue(10);
                break;
            case TORR:
                params.setMinValue(650);
                params.setMaxValue(800);
                break;
            case U_TESLA:
                params.setMinValue(0);
                params.setMaxValue(1000);
                break;
            case PERCENT:
                params.setMinValue(0);
                params.setMaxValue(100);
                break;
            case M_S_2:
                params.setMinValue(0);
                params.setMaxValue(100);
                break;
            case DEGREE:
                params.setMinValue(0);
                params.setMaxValue(360);
                break;
            case LX:
                params.setMinValue(0);
                params.setMaxValue(20000);
                break;
            default:
                break;
        }
        // unit.getSymbol() is a string resource id, so a Context is needed to turn it into the
        // label.
        String symbol = context.getString(unit.getSymbol());
        Intrinsics.checkNotNullExpressionValue(symbol, "context.getString(unit.symbol)");
        params.setMeasurementUnit(symbol);
        return params;
    }

    /**
     * Only the format is set here; the range stays 0..0 and the unit "" until applyUnitRange fills
     * them in. Tools not listed throw.
     */
    public final DisplayParams createDisplayParams(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayParams paramsToApply;
        switch (this.tool) {
            case BAROMETER:
                paramsToApply = new DisplayParams(0, 0, 0, 0, "#", "");
                break;
            case HYGROMETER:
                paramsToApply = new DisplayParams(0, 0, 0, 0, "#.#", "");
                break;
            case LIGHT:
                paramsToApply = new DisplayParams(0, 0, 0, 0, "#", "");
                break;
            case THERMOMETER:
                paramsToApply = new DisplayParams(0, 0, 0, 0, "#.#", "");
                // Returns here instead of breaking; the result is the same as from the shared
                // return below.
                return this.applyUnitRange(paramsToApply, context, this.getUnit());
            case MAGNETOMETER:
                paramsToApply = new DisplayParams(0, 0, 0, 0, "#", "");
                break;
            case ACCELEROMETER:
                paramsToApply = new DisplayParams(0, 0, 0, 0, "#", "");
                break;
            case COMPASS:
                paramsToApply = new DisplayParams(0, 0, 0, 0, "#", "");
                break;
            case LEVEL:
                paramsToApply = new DisplayParams(0, 0, 0, 0, "#.#", "");
                break;
            default:
                throw new IllegalArgumentException(this.tool.name() + " is not a provider tool");
        }
        return this.applyUnitRange(paramsToApply, context, this.getUnit());
    }

    public final String getLayout() {
        // A null default lets a missing key be told apart from a stored value and turned into an
        // IllegalStateException.
        String layout = this.preferences.getString("layout", null);
        if (layout == null) {
            throw new IllegalStateException("No layout saved.");
        } else {
            return layout;
        }
    }

    public final Unit getUnit() {
        // Falls back to the tool's default unit name, so a missing key cannot make the
        // checkNotNull below fail. Unit.valueOf throws IllegalArgumentException if the stored text
        // is not an exact constant name.
        String unitString = this.preferences.getString("unit", ToolKt.getDefaultUnit(this.tool).name());
        Intrinsics.checkNotNull(unitString);
        return Unit.valueOf(unitString);
    }

    public final int getSamplingRate() {
        // setSamplingRate stores the rate as text. With no stored value "1" is parsed, and
        // non-numeric text would make Integer.parseInt throw NumberFormatException.
        String samplingRateStr = this.preferences.getString("sampling_rate", "1");
        Intrinsics.checkNotNull(samplingRateStr);
        return Integer.parseInt(samplingRateStr);
    }

    /**
     * widgetPosition is a preference key such as "widget1", the same keys saveLayout writes. The
     * style name found there, or the default, is turned into an id by WidgetStyleIds.toId.
     */
    public final int getWidgetStyle(String widgetPosition, String defaultWidgetStyle) {
        Intrinsics.checkNotNullParameter(widgetPosition, "widgetPosition");
        Intrinsics.checkNotNullParameter(defaultWidgetStyle, "defaultWidgetStyle");
        String style = this.preferences.getString(widgetPosition, defaultWidgetStyle);
        Intrinsics.checkNotNull(style);
        return WidgetStyleIds.toId(style);
    }

    private final void saveLayout(String layoutId, String widget1, String widget2, String widget3) {
        // One editor and one apply() write all four keys together, so the layout id and its three
        // widget styles change in memory at once; apply() then writes the file in the background.
        this.preferences.edit().putString("layout", layoutId).putString("widget1", widget1).putString("widget2", widget2).putString("widget3", widget3).apply();
    }

    /**
     * The layout ids match keys in ToolKt.getLayouts for the same tool, and the three styles go to
     * the positions widget1..widget3. For example, COMPASS gets "simple" with compass_1,
     * compass_digital_1 and compass_2.
     */
    public final void setDefaultLayout() {
        switch (this.tool) {
            case BAROMETER:
            case HYGROMETER:
            case LIGHT:
            case THERMOMETER:
            case MAGNETOMETER:
                this.saveLayout("simple", "gauge_1", "digital_1", "chart_2");
                break;
            case ACCELEROMETER:
                this.saveLayout("normal", "chart_1", "digital_1", "gauge_3");
                break;
            case COMPASS:
                this.saveLayout("simple", "compass_1", "compass_digital_1", "compass_2");
                break;
            case LEVEL:
                this.saveLayout("normal", "level_1", "level_digital_1", "level_1");
                break;
            default:
                throw new IllegalArgumentException(this.tool.name() + " is not a provider tool");
        }

    }

    /**
     * The default sampling rate is the tool's own, for example SENSOR_DELAY_UI for the thermometer
     * and SENSOR_DELAY_GAME for the compass.
     */
    public final void setDefaultSamplingRate() {
        this.setSamplingRate(ToolKt.getDefaultSamplingRate(this.tool));
    }

    /**
     * Changes only the layout id, and the widget style keys keep their current values.
     */
    public final void setLayout(String layoutId) {
        Intrinsics.checkNotNullParameter(layoutId, "layoutId");
        this.preferences.edit().putString("layout", layoutId).apply();
    }

    public final void setWidgetStyle(String widgetPosition, String widgetStyle) {
        Intrinsics.checkNotNullParameter(widgetPosition, "widgetPosition");
        Intrinsics.checkNotNullParameter(widgetStyle, "widgetStyle");
        this.preferences.edit().putString(widgetPosition, widgetStyle).apply();
    }

    /**
     * Stores name() so that getUnit can restore the value with Unit.valueOf.
     */
    public final void setUnit(Unit value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.preferences.edit().putString("unit", value.name()).apply();
    }

    /**
     * Stored as a decimal string, matching the Integer.parseInt in getSamplingRate.
     */
    public final void setSamplingRate(int samplingRate) {
        this.preferences.edit().putString("sampling_rate", String.valueOf(samplingRate)).apply();
    }

    /**
     * Takes an already opened file; ToolKt.createSettings passes the tool's own preferences and
     * seeds the defaults.
     */
    public ToolSettings(Tool tool, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(tool, "tool");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.tool = tool;
        this.preferences = sharedPreferences;
    }
}
