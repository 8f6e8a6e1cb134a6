/*
 * Checks unit conversion and gauge display settings for the measuring tools. Temperatures start in
 * Celsius and pressures in hectopascals, and every other unit gets a converter that is applied to
 * a ScalarSample. Each tool's settings produce DisplayParams whose range, format pattern and label
 * follow the chosen unit.
 */
package tool.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import data.ScalarSample;
import net.peltetix.multitools.shared.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The converters a unit brings and the gauge range and label each unit gets. */
@RunWith(RobolectricTestRunner.class)
public class UnitsTest {
    /**
     * Puts the value into the first slot of a fresh sample and returns the converter's output
     * value.
     */
    private static double convert(Unit unit, double value) {
        ScalarSample sample = new ScalarSample();
        sample.getValues()[0] = value;
        return ToolKt.getConverter(unit).convert(sample).getValue();
    }

    @Test
    public void convertersTurnCelsiusAndHectopascalsIntoTheOtherUnits() {
        assertEquals(212, convert(Unit.FAHRENHEIT, 100), 1e-9);
        // 0 °C is 273.15 K, and 1013.25 hPa is one standard atmosphere, or 760 torr.
        assertEquals(273.15, convert(Unit.KELVIN, 0), 1e-9);
        assertEquals(1, convert(Unit.ATM, 1013.25), 1e-9);
        assertEquals(760, convert(Unit.TORR, 1013.25), 1e-9);
        // The base units need no conversion and have no converter.
        assertNull(ToolKt.getConverter(Unit.CELSIUS));
        assertNull(ToolKt.getConverter(Unit.H_PASCAL));
    }

    @Test
    public void displayRangeAndLabelFollowTheUnit() {
        Context context = RuntimeEnvironment.getApplication();
        ToolSettings thermometer = ToolKt.createSettings(Tool.THERMOMETER, context);
        assertEquals(new DisplayParams(-20, 100, 0, 0, "#.#", "°C"), thermometer.createDisplayParams(context));
        // Changing the unit on the same settings object changes the range and label that the next
        // createDisplayParams call returns.
        thermometer.setUnit(Unit.FAHRENHEIT);
        assertEquals(new DisplayParams(0, 200, 0, 0, "#.#", "°F"), thermometer.createDisplayParams(context));
        thermometer.setUnit(Unit.KELVIN);
        assertEquals(new DisplayParams(250, 350, 0, 0, "#.#", "K"), thermometer.createDisplayParams(context));
        assertEquals(new DisplayParams(950, 1050, 0, 0, "#", "hPa"),
                ToolKt.createSettings(Tool.BAROMETER, context).createDisplayParams(context));
        assertEquals(new DisplayParams(0, 360, 0, 0, "#.#", "°"),
                ToolKt.createSettings(Tool.LEVEL, context).createDisplayParams(context));
    }
}
