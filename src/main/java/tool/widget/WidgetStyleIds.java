/*
 * Maps a display style name to the widget layout resource that renders it.
 */
package tool.widget;

import net.peltetix.multitools.R;

/**
 * The widget layout of each display style name.
 */
public final class WidgetStyleIds {
    private WidgetStyleIds() {
    }

    /**
     * Matching is exact and case-sensitive: "gauge_1" gives widget_gauge_1, but "Gauge_1" throws
     * IllegalArgumentException, and a null style throws NullPointerException from the string
     * switch.
     */
    public static int toId(String style) {
        switch (style) {
            case "gauge_1": return R.layout.widget_gauge_1;
            case "gauge_3": return R.layout.widget_gauge_3;
            case "chart_1": return R.layout.widget_chart_1;
            case "chart_2": return R.layout.widget_chart_2;
            case "digital_1": return R.layout.widget_digital_1;
            case "compass_1": return R.layout.widget_compass_1;
            case "compass_2": return R.layout.widget_compass_2;
            case "compass_3": return R.layout.widget_compass_3;
            case "compass_4": return R.layout.widget_compass_4;
            case "compass_digital_1": return R.layout.widget_compass_digital_1;
            case "level_1": return R.layout.widget_level_1;
            case "level_digital_1": return R.layout.widget_level_digital_1;
            // WidgetsFragment calls this for every display style of a section, so a style missing
            // here stops that page from being built.
            default: throw new IllegalArgumentException("Unknown widget style " + style);
        }
    }
}
