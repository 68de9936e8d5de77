package app.resources;

import com.rallazo3.R;

/**
 * String resources of the diners items, as R references.
 */
public final class DinersResourceIds {
    public static final int carouselTitle = R.string.diners_carousel_title;
    public static final int detailsTitle = R.string.diners_details_title;

    private DinersResourceIds() {
    }
}
