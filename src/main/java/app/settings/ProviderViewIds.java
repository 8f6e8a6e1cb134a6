/*
 * Re-exports view and menu item ids from the generated R for code in this package.
 */
package app.settings;

import net.peltetix.multitools.R;

/**
 * Views and menu items of the sensor tool screen.
 */
public final class ProviderViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int appBar = R.id.appBar;
    public static final int container = R.id.container;
    public static final int fab = R.id.fab;
    public static final int unitItem = R.id.action_unit;
    /**
     * samplingRateItem refers to the R.id.action_layout menu item.
     */
    public static final int samplingRateItem = R.id.action_layout;
    public static final int settingsItem = R.id.action_personalize;
}
