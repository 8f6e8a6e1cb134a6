package attrs;

import net.peltetix.multitools.R;

/**
 * Theme attributes of the ruler.
 */
public final class ThemeAttrs {
    /**
     * Attribute ids resolved against the current theme to get the ruler's colors.
     */
    public static final int labelColor = R.attr.labelColor;
    public static final int scaleColor = R.attr.scaleColor;
}
