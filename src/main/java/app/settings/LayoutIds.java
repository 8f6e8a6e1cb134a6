package app.settings;

public final class LayoutIds {
    /**
     * Holds the array resource identifier of the sampling rates.
     */
    public static final int samplingRates = 0x7F0D0002;

    public static final int providerSettings = net.peltetix.multitools.R.layout.fragment_provider_settings;

}
