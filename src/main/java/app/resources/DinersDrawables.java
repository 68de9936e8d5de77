package app.resources;

import com.rallazo3.R;

/**
 * Drawable resources of the diners items, as R references.
 */
public final class DinersDrawables {
    public static final int carouselImage = R.drawable.diners_carousel_image;
    public static final int detailsLogo = R.drawable.diners_details_logo;

    private DinersDrawables() {
    }
}
