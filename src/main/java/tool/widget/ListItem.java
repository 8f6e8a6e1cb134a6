package tool.widget;

/**
 * An entry of a selector list: the id it stands for (a layout or a widget style) and the layout
 * that previews it.
 */
public final class ListItem {
    private final String id;
    private final int layoutRes;

    /**
     * In the widgets list, id is a style name and layoutRes is its widget layout.
     */
    public ListItem(String id, int layoutRes) {
        this.id = id;
        this.layoutRes = layoutRes;
    }

    public final String getId() {
        return id;
    }

    public final int layoutRes() {
        return layoutRes;
    }
}
