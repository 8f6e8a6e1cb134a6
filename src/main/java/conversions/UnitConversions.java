package conversions;

import android.hardware.SensorManager;

/**
 * Conversions from the units the sensors report (°C, hPa) to the other units a tool offers.
 */
public final class UnitConversions {
    private UnitConversions() {
    }

    public static double toFahrenheit(double celsius) {
        // Example: 20 °C gives 20 * 9 / 5 + 32 = 68 °F.
        return celsius * 9 / 5 + 32;
    }

    public static double toKelvin(double celsius) {
        return celsius + 273.15;
    }

    public static double toAtm(double hectopascal) {
        // Example: 1013.25 hPa, the standard atmosphere, gives 1 atm.
        return hectopascal / SensorManager.PRESSURE_STANDARD_ATMOSPHERE;
    }

    public static double toTorr(double hectopascal) {
        // Example: 1013.25 hPa gives 760 Torr.
        return hectopascal * 760 / SensorManager.PRESSURE_STANDARD_ATMOSPHERE;
    }
}
