/*
 * Pairs a section id, such as "widget1", with the widget style names that section may show; the id
 * matches the preference key ToolSettings.saveLayout writes for that position.
 */
package tool.widget;

import kotlin.jvm.internal.Intrinsics;

public final class SectionDescriptor {
    private final String sectionId;
    private final String[] displayStyles;

    public final String getSectionId() {
        return this.sectionId;
    }

    public final String[] getDisplayStyles() {
        return this.displayStyles;
    }

    public SectionDescriptor(String sectionId, String[] displayStyles) {
        Intrinsics.checkNotNullParameter(sectionId, "sectionId");
        Intrinsics.checkNotNullParameter(displayStyles, "displayStyles");
        this.sectionId = sectionId;
        this.displayStyles = displayStyles;
    }
}
