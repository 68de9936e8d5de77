/*
 * These constants are the RowItemView styleable attributes taken from R, gathered in one class for
 * the row-item view code of this layer.
 */
package qj;

/**
 * Styleable attributes this layer names, as R references.
 */
public final class StyleableIds {
    /**
     * This is the attribute array passed to obtainStyledAttributes, and the RowItemView_* ints
     * below are indexes into the TypedArray it returns, valid only with this array.
     */
    public static final int[] RowItemView = R.styleable.RowItemView;
    public static final int RowItemView_endIcon = R.styleable.RowItemView_endIcon;
    public static final int RowItemView_startIcon = R.styleable.RowItemView_startIcon;
    public static final int RowItemView_subtitle = R.styleable.RowItemView_subtitle;
    public static final int RowItemView_title = R.styleable.RowItemView_title;

    private StyleableIds() {
    }
}
