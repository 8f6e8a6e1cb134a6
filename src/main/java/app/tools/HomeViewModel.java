/*
 * Sorts every Tool into supported and unsupported lists of ToolItems and publishes them as a Pair
 * through LiveData, loading them lazily on the first getTools call. A private SharedPreferences
 * flag lets the user hide unsupported tools. Setting that flag reloads the lists, so the second
 * list becomes empty from then on, including after a restart.
 */
package app.tools;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import net.peltetix.multitools.R;
import net.peltetix.multitools.shared.Tool;

import tool.widget.ToolKt;

/**
 * The home list: the tools this device supports, and those it lacks the sensors for unless the
 * user has hidden them.
 */
public final class HomeViewModel extends AndroidViewModel {
    /**
     * This preference key is true once the user has hidden unsupported tools; it is absent, and
     * read as false, until then.
     */
    private static final String HIDE_UNSUPPORTED = "hide_unsupported_tools";
    private final SharedPreferences preferences;
    private final MutableLiveData<Pair<List<ToolItem>, List<ToolItem>>> tools = new MutableLiveData<>();

    public HomeViewModel(Application application) {
        super(application);
        preferences = application.getSharedPreferences("home", Context.MODE_PRIVATE);
    }

    public LiveData<Pair<List<ToolItem>, List<ToolItem>>> getTools() {
        // The first call loads the lists; later calls return the same LiveData without checking
        // the sensors again.
        if (tools.getValue() == null) {
            loadTools();
        }
        return tools;
    }

    public void hideUnsupportedTools() {
        preferences.edit().putBoolean(HIDE_UNSUPPORTED, true).apply();
        // The reload is needed because loadTools reads the flag. apply writes to disk
        // asynchronously, but the in-memory preferences already return true, so getBoolean sees
        // the change.
        loadTools();
    }

    private void loadTools() {
        List<ToolItem> supported = new ArrayList<>();
        List<ToolItem> unsupported = new ArrayList<>();
        // Both lists keep the declaration order of Tool.values().
        for (Tool tool : Tool.values()) {
            ToolItem item = new ToolItem(nameOf(tool), iconOf(tool), tool);
            // The protractor and the ruler are always supported without any sensor check; every
            // other tool asks ToolKt.isEnabled.
            boolean enabled = tool == Tool.PROTRACTOR || tool == Tool.RULER || ToolKt.isEnabled(tool, getApplication());
            (enabled ? supported : unsupported).add(item);
        }
        boolean hide = preferences.getBoolean(HIDE_UNSUPPORTED, false);
        // When the flag is set, the second list is an immutable empty list; the supported list is
        // always shown.
        tools.setValue(new Pair<>(supported, hide ? Collections.<ToolItem>emptyList() : unsupported));
    }

    /**
     * The names of the protractor and the ruler come from local strings; every other tool uses
     * ToolKt.getNameRes.
     */
    private static int nameOf(Tool tool) {
        switch (tool) {
            case PROTRACTOR: return R.string.protractor;
            case RULER: return R.string.ruler;
            default: return ToolKt.getNameRes(tool);
        }
    }

    /**
     * Any tool not matched by a case falls to the accelerometer icon.
     */
    private static int iconOf(Tool tool) {
        switch (tool) {
            case PROTRACTOR: return R.drawable.ic_tool_protractor;
            case RULER: return R.drawable.ic_tool_ruler;
            case COMPASS: return R.drawable.ic_tool_compass;
            case LEVEL: return R.drawable.ic_tool_level;
            case THERMOMETER: return R.drawable.ic_tool_thermometer;
            case BAROMETER: return R.drawable.ic_tool_barometer;
            case HYGROMETER: return R.drawable.ic_tool_hygrometer;
            case LIGHT: return R.drawable.ic_tool_light;
            case MAGNETOMETER: return R.drawable.ic_tool_magnetometer;
            default: return R.drawable.ic_tool_accelerometer;
        }
    }
}
