package app.inventory.navigation;

import com.rallazo3.R;

/**
 * Layout resources this layer inflates or uses as list view types, as R references.
 */
public final class LayoutIds {
    public static final int carouselPage = R.layout.item_legal_carousel_page;
    public static final int fragment_search = R.layout.fragment_search;
    public static final int imageTitlePage = R.layout.item_image_title_page;
    public static final int loungeList = R.layout.activity_fragment_container;
    public static final int title = R.layout.item_homepage_title;

    private LayoutIds() {
    }
}
