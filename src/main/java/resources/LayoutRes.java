package resources;

/**
 * Layout resources this layer inflates, as R references.
 */
public final class LayoutRes {
    public static final int carouselItem = R.layout.item_carousel_image;

    private LayoutRes() {
    }
}
