/*
 * Re-exports view ids from the generated R as constants, where containerId shares R.id.container
 * with ProviderViewIds.container.
 */
package app.settings;

import net.peltetix.multitools.R;

/**
 * Views of the personalize screen.
 */
public final class ProviderIds {
    public static final int toolbar = R.id.toolbar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int containerId = R.id.container;
}
