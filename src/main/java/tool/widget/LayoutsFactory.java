package tool.widget;

import basics.Pairs;

import collections.Maps;

import functions.NoArgFunction;

import java.util.Map;

import runtime.LambdaBase;

/**
 * Builds the layout map shared by the single-value sensor tools. Richer layouts add slots: simple
 * has 1, normal has 2, rich has 3.
 */
final class LayoutsFactory extends LambdaBase<Map<String, ? extends SectionDescriptor[]>> implements NoArgFunction<Map<String, ? extends SectionDescriptor[]>> {
    public static final LayoutsFactory INSTANCE = new LayoutsFactory();

    LayoutsFactory() {
        super(0);
    }

    @Override
    public final Map<String, SectionDescriptor[]> call() {
        // The section objects are shared between layouts, so changing one section's styles array
        // changes it in every layout that uses it.
        SectionDescriptor mainSection = new SectionDescriptor("widget1", new String[]{"gauge_1", "gauge_3", "chart_1", "chart_2"});
        SectionDescriptor secondSection = new SectionDescriptor("widget2", new String[]{"digital_1", "chart_2"});
        SectionDescriptor thirdSection = new SectionDescriptor("widget3", new String[]{"digital_1", "chart_2"});
        return Maps.ofPairs(
                Pairs.of("simple", new SectionDescriptor[]{mainSection}),
                Pairs.of("normal", new SectionDescriptor[]{mainSection, secondSection}),
                Pairs.of("rich", new SectionDescriptor[]{mainSection, secondSection, thirdSection})
        );
    }
}
