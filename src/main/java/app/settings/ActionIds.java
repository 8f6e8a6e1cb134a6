package app.settings;

import net.peltetix.multitools.R;

/**
 * Navigation actions of the tool screens.
 */
public final class ActionIds {
    /**
     * Both names follow their R ids: the first leaves the provider screen, the second leaves tool
     * settings.
     */
    public static final int actionToProviderSettings = R.id.action_provider_to_provider_settings;
    public static final int actionToPersonalize = R.id.action_tool_settings_to_personalize;
}
