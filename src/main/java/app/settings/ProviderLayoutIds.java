package app.settings;

import net.peltetix.multitools.R;

/**
 * Layouts of the sensor tool screen, one for each tool layout.
 */
public final class ProviderLayoutIds {
    /**
     * One layout for each of the simple, normal and rich previews chosen in
     * ProviderSettingsViewModel.
     */
    public static final int simpleLayout = R.layout.fragment_provider_simple;
    public static final int normalLayout = R.layout.fragment_provider_normal;
    public static final int richLayout = R.layout.fragment_provider_rich;
}
