// Stand-in for MPAndroidChart (not served here); own code under its public names.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; when enabled the chart draws it as a line along the bottom.
 */
public class XAxis extends ComponentBase {
}
