/*
 * Holds a Tool together with the name and icon values used to show it in a list. It has no
 * setters, and equality and hashing cover all three fields.
 */
package app.tools;

import kotlin.jvm.internal.Intrinsics;

import net.peltetix.multitools.shared.Tool;

public final class ToolItem {
    /**
     * ToolAdapter passes this to TextView.setText as a resource id, and icon to setImageResource.
     */
    private int name;
    private int icon;
    private Tool tool;

    public ToolItem(final int name, final int icon, final Tool tool) {
        Intrinsics.checkNotNullParameter(tool, "tool");
        this.name = name;
        this.icon = icon;
        this.tool = tool;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getName() {
        return this.name;
    }

    public final Tool getTool() {
        return this.tool;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToolItem)) {
            return false;
        }
        final ToolItem toolItem = (ToolItem) other;
        if (this.name != toolItem.name) {
            return false;
        } else if (this.icon != toolItem.icon) {
            return false;
        } else {
            // Tools are compared by reference, not with equals.
            return this.tool == toolItem.tool;
        }
    }

    @Override
    public int hashCode() {
        // tool cannot be null after the constructor check, so this cannot throw a
        // NullPointerException.
        return ((this.name * 31 + this.icon) * 31 + this.tool.hashCode());
    }

    @Override
    public String toString() {
        return "Item(name=" + this.name + ", icon=" + this.icon + ", tool=" + this.tool + ')';
    }
}
