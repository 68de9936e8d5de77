package qj;

/**
 * View ids this layer names, as R references.
 */
public final class IdRes {
    public static final int row_item_end_icon = R.id.row_item_end_icon;
    public static final int row_item_start_icon = R.id.row_item_start_icon;
    public static final int row_item_subtitle = R.id.row_item_subtitle;
    public static final int row_item_title = R.id.row_item_title;

    private IdRes() {
    }
}
