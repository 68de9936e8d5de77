package viewtypes;

import com.rallazo3.R;

/**
 * List view types this layer names; each view type is the layout resource its holder inflates.
 */
public final class DefaultItemType {
    public static final int BEYOND_LOUNGE = R.layout.item_beyond_lounge;

    private DefaultItemType() {
    }
}
