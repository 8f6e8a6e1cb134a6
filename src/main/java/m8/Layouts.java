package m8;

import net.peltetix.multitools.R;

/**
 * Layouts of the protractor screen.
 */
public final class Layouts {
    /**
     * Alias of R.layout.fragment_protractor; both hold the same value.
     */
    public static final int fragment_protractor = R.layout.fragment_protractor;
}
