package resids;

import com.rallazo3.R;

/**
 * Drawable resources this layer shows, as R references.
 */
public final class Drawables {
    public static final int favouriteChecked = R.drawable.favourite_checked;
    public static final int favouriteUnchecked = R.drawable.favourite_unchecked;
    public static final int CANCEL_BACKGROUND = R.drawable.check_in_cancel_background;

    private Drawables() {
    }
}
