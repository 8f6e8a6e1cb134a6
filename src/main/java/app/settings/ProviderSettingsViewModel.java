/*
 * Builds, once at construction, the list of layouts a tool offers, each as a ListItem paired with
 * a preview layout. It then finds the index of the layout saved in the tool's settings and exposes
 * both through Config, while a LiveData carries the current selection. Selecting an item writes
 * its id to the settings before publishing it, so the saved layout and the selection stay in step.
 */
package app.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import net.peltetix.multitools.R;
import net.peltetix.multitools.shared.Tool;

import tool.widget.ListItem;
import tool.widget.ToolKt;
import tool.widget.ToolSettings;

/**
 * The personalize screen of one tool: its layouts, the saved one, and the selection.
 */
public final class ProviderSettingsViewModel extends AndroidViewModel {
    private final Tool tool;
    private final ToolSettings settings;
    private final Config config;
    private final MutableLiveData<ListItem> selection = new MutableLiveData<>();

    public ProviderSettingsViewModel(Application application, Tool tool) {
        super(application);
        this.tool = tool;
        this.settings = ToolKt.createSettings(tool, application);
        List<ListItem> items = new ArrayList<>();
        // Items follow the iteration order of the map's keySet that getLayouts returns.
        for (String layout : ToolKt.getLayouts(tool).keySet()) {
            items.add(new ListItem(layout, previewOf(layout)));
        }
        String saved = settings.getLayout();
        int selected = 0;
        // There is no break, so if several ids match the saved one the last wins. When none match,
        // including a null saved value, index 0 is kept.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(saved)) {
                selected = i;
            }
        }
        this.config = new Config(items, selected);
        // The tool must offer at least one layout; with none, items.get(0) throws
        // IndexOutOfBoundsException. LiveData.setValue also requires the main thread.
        selection.setValue(items.get(selected));
    }

    /**
     * Any name other than rich or normal falls back to the simple preview; for example, "compact"
     * gives preview_layout_simple.
     */
    private static int previewOf(String layout) {
        switch (layout) {
            case "rich": return R.layout.preview_layout_rich;
            case "normal": return R.layout.preview_layout_normal;
            default: return R.layout.preview_layout_simple;
        }
    }

    public Tool getTool() {
        return tool;
    }

    public ToolSettings getSettings() {
        return settings;
    }

    public Config getConfig() {
        return config;
    }

    public LiveData<ListItem> getSelection() {
        return selection;
    }

    /**
     * The setting is persisted first, so an observer reacting to the selection already sees the
     * new layout saved.
     */
    public void select(ListItem item) {
        settings.setLayout(item.getId());
        selection.setValue(item);
    }

    /**
     * The layouts offered and the index of the saved one.
     */
    public static final class Config {
        private final List<ListItem> items;
        private final int selected;

        Config(List<ListItem> items, int selected) {
            this.items = items;
            this.selected = selected;
        }

        public List<ListItem> getItems() {
            return items;
        }

        public int getSelected() {
            return selected;
        }
    }
}
