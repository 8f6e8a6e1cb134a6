/*
 * Aliases the view ids of a theme card layout: the card itself, its views first, second and third,
 * the body and the lock icon.
 */
package t8;

import net.peltetix.multitools.R;

/**
 * Views of a theme card.
 */
public final class ViewIds {
    public static final int card_view = R.id.card_view;
    public static final int first = R.id.first;
    public static final int second = R.id.second;
    public static final int third = R.id.third;
    public static final int body = R.id.body;
    public static final int lock_icon = R.id.lock_icon;
}
