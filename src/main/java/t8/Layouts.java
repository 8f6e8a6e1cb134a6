package t8;

import net.peltetix.multitools.R;

/**
 * Layouts of the theme screen.
 */
public final class Layouts {
    /**
     * Alias of R.layout.theme_item; both hold the same value.
     */
    public static final int theme_item = R.layout.theme_item;
}
