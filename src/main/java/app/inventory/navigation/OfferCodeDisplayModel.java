package app.inventory.navigation;

import com.rallazo3.R;

/**
 * Drawable resources this layer names for each kind of search location, as R references.
 */
public final class OfferCodeDisplayModel {
    public static final int airport = R.drawable.ic_airplane;
    public static final int ferry = R.drawable.ic_ferry;
    public static final int rail = R.drawable.ic_rail;

    private OfferCodeDisplayModel() {
    }
}
