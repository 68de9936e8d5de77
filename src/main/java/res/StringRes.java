package res;

import com.rallazo3.R;

/**
 * String resources this layer names, as R references.
 */
public final class StringRes {
    public static final int airportSearchHint = R.string.airportSearchHint;
    public static final int carouselType = R.string.carouselType;

    private StringRes() {
    }
}
