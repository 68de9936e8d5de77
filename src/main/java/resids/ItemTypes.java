package resids;

import com.rallazo3.R;

/**
 * Layout resources this layer inflates or uses as list view types, as R references.
 */
public final class ItemTypes {
    public static final int consolidationAppBarLayout = R.layout.view_consolidation_app_bar_layout;
    public static final int consolidationFavouriteCheckbox = R.layout.view_consolidation_favourite_checkbox;
    public static final int rateMyVisit = R.layout.item_rate_my_visit;
    public static final int ratingStars = R.layout.item_rating_stars;

    private ItemTypes() {
    }
}
