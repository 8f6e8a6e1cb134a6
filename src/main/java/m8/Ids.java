package m8;

import net.peltetix.multitools.R;

/**
 * Views of the protractor screen.
 */
public final class Ids {
    /**
     * Aliases of the R ids; each holds the same value as the field it names.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int protractor = R.id.protractor;
}
