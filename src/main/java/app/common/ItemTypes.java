package app.common;

/**
 * Carousel view types; each view type is the layout resource its holder inflates.
 */
public final class ItemTypes {
    public static final int CAROUSEL_IMAGE_RATIO = R.layout.item_carousel_image_ratio;
    public static final int CAROUSEL_ITEM = R.layout.item_carousel_item;
    public static final int CAROUSEL_PAGE = R.layout.item_carousel_page;

    private ItemTypes() {
    }
}
