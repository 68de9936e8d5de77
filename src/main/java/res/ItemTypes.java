package res;

import com.rallazo3.R;

/**
 * List view types this layer names; each view type is the layout resource its holder inflates.
 */
public final class ItemTypes {
    public static final int carousel = R.layout.item_carousel_item;
    public static final int carouselItem = R.layout.item_carousel_text;
    public static final int emptyState = R.layout.item_empty_state;
    public static final int progress = R.layout.item_progress;
    public static final int rowItem = R.layout.item_row;
    public static final int simpleItem = R.layout.item_simple;
    public static final int text = R.layout.item_text;
    public static final int title = R.layout.item_title;

    private ItemTypes() {
    }
}
