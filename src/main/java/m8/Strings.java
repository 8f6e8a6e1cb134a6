package m8;

import net.peltetix.multitools.R;

/**
 * Strings of the protractor screen.
 */
public final class Strings {
    /**
     * Alias of R.string.protractor; both hold the same value.
     */
    public static final int protractor = R.string.protractor;
}
