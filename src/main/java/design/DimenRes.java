/*
 * Horizontal padding uses the large horizontal keyline and vertical padding the default vertical
 * one, so start equals end and top equals bottom.
 */
package design;

/**
 * Dimension resources this layer names, as R references.
 */
public final class DimenRes {
    public static final int paddingStart = R.dimen.keyline_horizontal_large;
    public static final int paddingTop = R.dimen.keyline_vertical_default;
    public static final int paddingEnd = R.dimen.keyline_horizontal_large;
    public static final int paddingBottom = R.dimen.keyline_vertical_default;

    private DimenRes() {
    }
}
