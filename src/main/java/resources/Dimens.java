package resources;

import com.rallazo3.R;

/**
 * Dimension resources this layer names, as R references.
 */
public final class Dimens {
    public static final int carouselInset = R.dimen.carouselInset;
    public static final int pageElementHeight = R.dimen.pageElementHeight;

    private Dimens() {
    }
}
