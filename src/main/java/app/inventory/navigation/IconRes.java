package app.inventory.navigation;

import com.rallazo3.R;

/**
 * Drawable resources this layer names, as R references.
 */
public final class IconRes {
    public static final int expired = R.drawable.ic_item_status_expired;
    public static final int available = R.drawable.ic_item_status_available;
    public static final int soldOut = R.drawable.ic_item_status_sold_out;
    public static final int pending = R.drawable.ic_item_status_pending;
    public static final int hidden = R.drawable.ic_item_status_hidden;
    public static final int fallback = R.drawable.ic_item_status_default;

    private IconRes() {
    }
}
