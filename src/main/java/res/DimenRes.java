/*
 * Maps generated R.dimen ids onto static fields of one holder, so callers write DimenRes.name. The
 * values are resource ids, not pixel sizes, and must be resolved through Resources before use.
 */
package res;

import com.rallazo3.R;

/**
 * Dimension resources this layer names, as R references.
 */
public final class DimenRes {
    /**
     * The medium and wide carousel images each have a height and a width id, while the square one
     * has a single size id.
     */
    public static final int carouselMediumImageHeight = R.dimen.carouselMediumImageHeight;
    public static final int carouselMediumImageWidth = R.dimen.carouselMediumImageWidth;
    public static final int carouselSquareImageSize = R.dimen.carouselSquareImageSize;
    public static final int carouselWideImageHeight = R.dimen.carouselWideImageHeight;
    public static final int carouselWideImageWidth = R.dimen.carouselWideImageWidth;
    public static final int dividerPadding = R.dimen.dividerPadding;
    public static final int emptyQueryTextSize = R.dimen.emptyQueryTextSize;
    public static final int itemPadding = R.dimen.itemPadding;
    public static final int labelPaddingBottom = R.dimen.labelPaddingBottom;
    public static final int labelPaddingLeft = R.dimen.labelPaddingLeft;
    public static final int labelPaddingRight = R.dimen.labelPaddingRight;
    public static final int labelPaddingTop = R.dimen.labelPaddingTop;
    public static final int queryTextSize = R.dimen.queryTextSize;

    private DimenRes() {
    }
}
