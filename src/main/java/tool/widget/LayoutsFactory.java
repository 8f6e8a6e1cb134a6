/*
 * Zero-argument function that builds the layout map shared by the six sensor tools: "simple",
 * "normal" and "rich" map to one, two and three sections. ToolKt hands INSTANCE to LazyKt.lazy, so
 * invoke runs on first use only.
 */
package tool.widget;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

final class LayoutsFactory extends Lambda<Map<String, ? extends SectionDescriptor[]>> implements Function0<Map<String, ? extends SectionDescriptor[]>> {
    public static final LayoutsFactory INSTANCE = new LayoutsFactory();

    LayoutsFactory() {
        super(0);
    }

    @Override
    public final Map<String, SectionDescriptor[]> invoke() {
        // The same mainSection and secondSection objects appear in several arrays, so each larger
        // layout extends the smaller one instead of holding copies.
        SectionDescriptor mainSection = new SectionDescriptor("widget1", new String[]{"gauge_1", "gauge_3", "chart_1", "chart_2"});
        SectionDescriptor secondSection = new SectionDescriptor("widget2", new String[]{"digital_1", "chart_2"});
        SectionDescriptor thirdSection = new SectionDescriptor("widget3", new String[]{"digital_1", "chart_2"});
        return MapsKt.mapOf(
                TuplesKt.to("simple", new SectionDescriptor[]{mainSection}),
                TuplesKt.to("normal", new SectionDescriptor[]{mainSection, secondSection}),
                TuplesKt.to("rich", new SectionDescriptor[]{mainSection, secondSection, thirdSection})
        );
    }
}
