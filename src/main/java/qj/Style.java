package qj;

/**
 * Styles this layer names, as R references.
 */
public final class Style {
    public static final int row_item_title = R.style.row_item_title;
    public static final int row_item_title_disabled = R.style.row_item_title_disabled;

    private Style() {
    }
}
