/*
 * Per-tool lookup tables for the sensor tools, written as static extension-style functions on Tool
 * and Unit: units and default unit, layout maps, name resources, default sampling rates and value
 * converters. Every switch on Tool covers the same eight tools and throws IllegalArgumentException
 * for any other Tool. Settings live in one SharedPreferences file per tool, named by
 * openPreferences. createSettings wraps that file in a ToolSettings and seeds a layout and a
 * sampling rate on first use.
 */
package tool.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;

import app.settings.StringRes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import conversions.UnitConversions;

import features.ToolAvailability;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.peltetix.multitools.shared.Tool;

import data.UnitConverter;
import data.DataUpdate;

import kotlin.jvm.internal.Intrinsics;

public final class ToolKt {

    /**
     * Built on the first getLayoutMap call and reused afterwards; LazyKt.lazy with no mode
     * synchronizes that first build, so concurrent first calls still share one map.
     */
    private static final Lazy layoutsLazy = LazyKt.lazy(LayoutsFactory.INSTANCE);

    /**
     * Units a tool may display, and the first entry equals getDefaultUnit for the same tool. Only
     * the thermometer offers a choice, of CELSIUS, FAHRENHEIT and KELVIN.
     */
    public static final List<Unit> getUnits(Tool tool) {
        Intrinsics.checkNotNullParameter(tool, "<this>");
        switch(tool) {
            case COMPASS:
            case LEVEL:
                return CollectionsKt.listOf(Unit.DEGREE);
            case THERMOMETER:
                return CollectionsKt.listOf(new Unit[]{Unit.CELSIUS, Unit.FAHRENHEIT, Unit.KELVIN});
            case BAROMETER:
                return CollectionsKt.listOf(Unit.H_PASCAL);
            case HYGROMETER:
                return CollectionsKt.listOf(Unit.PERCENT);
            case LIGHT:
                return CollectionsKt.listOf(Unit.LX);
            case MAGNETOMETER:
                return CollectionsKt.listOf(Unit.U_TESLA);
            case ACCELEROMETER:
                return CollectionsKt.listOf(Unit.M_S_2);
            default:
                throw new IllegalArgumentException(tool.name() + " is not a provider tool");
        }
    }

    /**
     * Casts the Lazy value back to its map type; the value is the map LayoutsFactory.invoke
     * returned.
     */
    private static final Map<String, SectionDescriptor[]> getLayoutMap() {
        return (Map)layoutsLazy.getValue();
    }

    /**
     * Maps layout ids to sections for a tool. COMPASS and LEVEL build a fresh map on every call,
     * with "simple" and "normal" only. The six sensor tools share the one lazily built map, which
     * also has "rich". Because that map and its arrays are shared, writing into a returned array
     * changes it for every later caller.
     */
    public static final Map<String, SectionDescriptor[]> getLayouts(Tool tool) {
        Intrinsics.checkNotNullParameter(tool, "<this>");
        switch(tool) {
            case COMPASS: {
                SectionDescriptor mainSection = new SectionDescriptor("widget1", new String[]{"compass_1", "compass_4", "compass_2", "compass_3"});
                SectionDescriptor digitalSection = new SectionDescriptor("widget2", new String[]{"compass_digital_1"});
                return MapsKt.mapOf(
                        TuplesKt.to("simple", new SectionDescriptor[]{mainSection}),
                        TuplesKt.to("normal", new SectionDescriptor[]{mainSection, digitalSection})
                );
            }
            case LEVEL: {
                SectionDescriptor mainSection = new SectionDescriptor("widget1", new String[]{"level_1"});
                SectionDescriptor digitalSection = new SectionDescriptor("widget2", new String[]{"level_digital_1"});
                return MapsKt.mapOf(
                        TuplesKt.to("simple", new SectionDescriptor[]{mainSection}),
                        TuplesKt.to("normal", new SectionDescriptor[]{mainSection, digitalSection})
                );
            }
            case THERMOMETER:
            case BAROMETER:
            case HYGROMETER:
            case LIGHT:
            case MAGNETOMETER:
            case ACCELEROMETER:
                return getLayoutMap();
            default:
                throw new IllegalArgumentException(tool.name() + " is not a provider tool");
        }
    }

    /**
     * Fixed per-tool number that isEnabled passes to ToolAvailability.forTool; each of the eight
     * tools gets a distinct value.
     */
    public static final int getToolIndex(Tool tool) {
        Intrinsics.checkNotNullParameter(tool, "<this>");
        switch(tool) {
            case COMPASS:
                return 3;
            case LEVEL:
                return 6;
            case THERMOMETER:
                return 11;
            case BAROMETER:
                return 2;
            case HYGROMETER:
                return 4;
            case LIGHT:
                return 5;
            case  MAGNETOMETER:
                return 7;
            case ACCELEROMETER:
                return 0;
            default:
                throw new IllegalArgumentException(tool.name() + " is not a provider tool");
        }
    }

    /**
     * Opens the private SharedPreferences file named after the tool, so COMPASS gives "compass".
     * Locale.ENGLISH keeps the lowercasing independent of the device locale. Under a rule such as
     * the Turkish dotless i, "LIGHT" would otherwise lowercase to a different file name and the
     * stored settings would not be found.
     */
    public static final SharedPreferences openPreferences(Tool tool, Context context) {
        Intrinsics.checkNotNullParameter(tool, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String name = tool.name();
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        String lowerName = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
        SharedPreferences preferences = context.getSharedPreferences(lowerName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…H), Context.MODE_PRIVATE)");
        return preferences;
    }

    /**
     * Returns a StringRes id for the tool's display name, which still has to be resolved through a
     * Context.
     */
    public static final int getNameRes(Tool tool) {
        Intrinsics.checkNotNullParameter(tool, "<this>");
        switch(tool) {
            case COMPASS:
                return StringRes.compass;
            case LEVEL:
                return StringRes.level;
            case BAROMETER:
                return StringRes.barometer;
            case HYGROMETER:
                return StringRes.hygrometer;
            case LIGHT:
                return StringRes.light;
            case MAGNETOMETER:
                return StringRes.magnetometer;
            case THERMOMETER:
                return StringRes.thermometer;
            case ACCELEROMETER:
                return StringRes.accelerometer;
            default:
                throw new IllegalArgumentException(tool.name() + " is not a provider tool");
        }
    }

    // Returns null for units whose values need no conversion.
    public static final UnitConverter getConverter(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "<this>");
        switch(unit) {
            case FAHRENHEIT:
                // Each converting case returns a new anonymous UnitConverter. It overwrites
                // values[0] of the given DataUpdate in place with the converted getValue() result
                // and returns that same object, so the caller's update is changed rather than
                // copied.
                return new UnitConverter() {
                    @Override
                    public DataUpdate convert(DataUpdate data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        data.getValues()[0] = UnitConversions.toFahrenheit(data.getValue());
                        return data;
                    }
                };
            case KELVIN:
                return new UnitConverter() {
                    @Override
                    public DataUpdate convert(DataUpdate data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        data.getValues()[0] = UnitConversions.toKelvin(data.getValue());
                        return data;
                    }
                };
            case ATM:
                return new UnitConverter() {
                    @Override
                    public DataUpdate convert(DataUpdate data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        data.getValues()[0] = UnitConversions.toAtm(data.getValue());
                        return data;
                    }
                };
            case TORR:
                return new UnitConverter() {
                    @Override
                    public DataUpdate convert(DataUpdate data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        data.getValues()[0] = UnitConversions.toTorr(data.getValue());
                        return data;
                    }
                };
            case H_PASCAL:
            case M_S_2:
            case LX:
            case DEGREE:
            case U_TESLA:
            case PERCENT:
                return null;
            case CELSIUS:
                return null;
            default:
                // Reached only for a Unit constant not named in the cases above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unit used when no "unit" preference is stored. ToolSettings stores and reads units by
     * name(), so renaming a Unit constant would make previously stored values fail in
     * Unit.valueOf.
     */
    public static final Unit getDefaultUnit(Tool tool) {
        Intrinsics.checkNotNullParameter(tool, "<this>");

        switch(tool) {
            case COMPASS:
            case LEVEL:
                return Unit.DEGREE;
            case THERMOMETER:
                return Unit.CELSIUS;
            case BAROMETER:
                return Unit.H_PASCAL;
            case HYGROMETER:
                return Unit.PERCENT;
            case LIGHT:
                return Unit.LX;
            case MAGNETOMETER:
                return Unit.U_TESLA;
            case ACCELEROMETER:
                return  Unit.M_S_2;
            default:
                throw new IllegalArgumentException(tool.name() + " is not a provider tool");
        }
    }

    /**
     * The sampling rate a tool starts with, as ToolSettings.setDefaultSamplingRate stores it.
     */
    public static final int getDefaultSamplingRate(Tool tool) {
        Intrinsics.checkNotNullParameter(tool, "<this>");
        // COMPASS, LEVEL, MAGNETOMETER and ACCELEROMETER get SENSOR_DELAY_GAME and the other four
        // get SENSOR_DELAY_UI; ToolSettings stores the value as a decimal string.
        switch(tool) {
            case COMPASS:
                return SensorManager.SENSOR_DELAY_GAME;
            case LEVEL:
                return SensorManager.SENSOR_DELAY_GAME;
            case THERMOMETER:
                return SensorManager.SENSOR_DELAY_UI;
            case BAROMETER:
                return SensorManager.SENSOR_DELAY_UI;
            case HYGROMETER:
                return SensorManager.SENSOR_DELAY_UI;
            case LIGHT:
                return SensorManager.SENSOR_DELAY_UI;
            case MAGNETOMETER:
                return SensorManager.SENSOR_DELAY_GAME;
            case ACCELEROMETER:
                return SensorManager.SENSOR_DELAY_GAME;
            default:
                throw new IllegalArgumentException(tool.name() + " is not a provider tool");
        }
    }

    /**
     * Asks ToolAvailability about this tool's index with SENSOR_DELAY_NORMAL, not with the
     * sampling rate stored in ToolSettings, and returns its isEnabled flag.
     */
    public static final boolean isEnabled(Tool tool, Context context) {
        Intrinsics.checkNotNullParameter(tool, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return ToolAvailability.Companion.forTool(context, getToolIndex(tool), SensorManager.SENSOR_DELAY_NORMAL).isEnabled();
    }

    public static final ToolSettings createSettings(Tool tool, Context context) {
        Intrinsics.checkNotNullParameter(tool, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // This line and the check below open the same per-tool file, so the defaults written
        // through settings land in the preferences being checked.
        ToolSettings settings = new ToolSettings(tool, getPreferences(tool, context));
        // First use: getLayout throws until a layout is saved.
        if (!getPreferences(tool, context).contains("layout")) {
            // Seeds both defaults only when "layout" is missing, and once that key exists later
            // calls leave the stored values untouched. A file that holds a sampling rate but no
            // layout has its rate reset here.
            settings.setDefaultLayout();
            settings.setDefaultSamplingRate();
        }
        return settings;
    }

    /**
     * Returns exactly what openPreferences returns for the tool.
     */
    public static final SharedPreferences getPreferences(Tool tool, Context context) {
        Intrinsics.checkNotNullParameter(tool, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return openPreferences(tool, context);
    }

}
