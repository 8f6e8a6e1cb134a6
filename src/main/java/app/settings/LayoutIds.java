package app.settings;

public final class LayoutIds {
    /**
     * Holds a single layout resource identifier referenced by this package.
     */
    public static final int resourceId = 0x7F0D0002;

    public static final int providerSettings = net.peltetix.multitools.R.layout.fragment_provider_settings;

}
