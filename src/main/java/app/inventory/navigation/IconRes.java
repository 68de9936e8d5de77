package app.inventory.navigation;

import com.rallazo3.R;

/**
 * The titles of the inventory type carousels (lounges, eat, refresh, rest, unwind), as R
 * references: the page elements pass them as carousel titles.
 */
public final class IconRes {
    public static final int expired = R.string.item_type_rest;
    public static final int available = R.string.item_type_eat;
    public static final int soldOut = R.string.item_type_refresh;
    public static final int pending = R.string.item_type_unwind;
    public static final int hidden = R.string.item_type_lounge;
    public static final int fallback = R.string.item_type_other;

    private IconRes() {
    }
}
