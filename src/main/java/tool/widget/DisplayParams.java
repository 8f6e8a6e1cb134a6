/*
 * Mutable value object describing how a reading is shown: a min..max range, two segment counts, a
 * number format pattern and a unit label. ToolSettings builds one per tool with a zero range and
 * an empty label. It then sets the range and the label through the setters, according to the
 * current Unit. equals, hashCode and toString cover all six fields, so two instances with the same
 * field values compare equal.
 */
package tool.widget;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayParams {
    private int minValue;
    private int maxValue;
    private int bigSegments;
    private int smallSegments;
    private String decimalFormat;
    private String measurementUnit;

    public DisplayParams(
            int minValue,
            int maxValue,
            int bigSegments,
            int smallSegments,
            String decimalFormat,
            String measurementUnit
    ) {
        Intrinsics.checkNotNullParameter(decimalFormat, "decimalFormat");
        Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.bigSegments = bigSegments;
        this.smallSegments = smallSegments;
        this.decimalFormat = decimalFormat;
        this.measurementUnit = measurementUnit;
    }

    public final int getMinValue() { return this.minValue; }

    public final void setMinValue(int value) { this.minValue = value; }

    public final int getMaxValue() { return this.maxValue; }

    public final void setMaxValue(int value) { this.maxValue = value; }

    public final String getDecimalFormat() { return this.decimalFormat; }

    public final String getMeasurementUnit() { return this.measurementUnit; }

    public final void setMeasurementUnit(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.measurementUnit = value;
    }

    /**
     * The same reference is equal at once, and any other type is unequal. Otherwise the fields are
     * compared in declaration order and the first mismatch returns false. The two strings go
     * through Intrinsics.areEqual, a null-tolerant equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DisplayParams) {
                DisplayParams params = (DisplayParams)other;
                if (this.minValue != params.minValue) {
                    return false;
                }

                if (this.maxValue != params.maxValue) {
                    return false;
                }

                if (this.bigSegments != params.bigSegments) {
                    return false;
                }

                if (this.smallSegments != params.smallSegments) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.decimalFormat, params.decimalFormat)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.measurementUnit, params.measurementUnit)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Folds the fields in equals order with the usual 31 multiplier, and int overflow simply
     * wraps. For example, minValue -20 and maxValue 100 give -20*31+100 = -520, then -16120 and
     * -499720 after the two zero segment counts, before the strings are added. Because the fields
     * are mutable, a setter changes the hash of an instance already stored in a hash-based
     * collection.
     */
    public int hashCode() {
        int result = this.minValue;
        result = result * 31 + this.maxValue;
        result = result * 31 + this.bigSegments;
        result = result * 31 + this.smallSegments;
        result = result * 31 + this.decimalFormat.hashCode();
        result = result * 31 + this.measurementUnit.hashCode();
        return result;
    }

    public String toString() {
        return "DisplayParams(minValue=" + this.minValue + ", maxValue=" + this.maxValue + ", bigSegments=" + this.bigSegments + ", smallSegments=" + this.smallSegments + ", decimalFormat=" + this.decimalFormat + ", measurementUnit=" + this.measurementUnit + ")";
    }
}
