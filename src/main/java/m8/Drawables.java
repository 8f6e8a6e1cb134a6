package m8;

import net.peltetix.multitools.R;

/**
 * Drawables of the protractor screen.
 */
public final class Drawables {
    /**
     * Alias of R.drawable.ic_back_nav; both hold the same value.
     */
    public static final int ic_navigation = R.drawable.ic_back_nav;
}
