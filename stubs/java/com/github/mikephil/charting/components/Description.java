// Stand-in for MPAndroidChart (not served here); own code under its public names.
package com.github.mikephil.charting.components;

/**
 * The chart's description label.
 */
public class Description extends ComponentBase {
}
