package resids;

import com.rallazo3.R;

/**
 * Attribute resources this layer names, as R references.
 */
public final class Attrs {
    public static final int consolidationAppBarLayoutStyle = R.attr.consolidationAppBarLayoutStyle;
    public static final int consolidationFavouriteCheckboxStyle = R.attr.consolidationFavouriteCheckboxStyle;

    private Attrs() {
    }
}
