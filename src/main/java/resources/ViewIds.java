package resources;

import com.rallazo3.R;

/**
 * View ids this layer looks up, as R references.
 */
public final class ViewIds {
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
    public static final int primaryText = R.id.primaryText;
    public static final int secondaryText = R.id.secondaryText;
    public static final int recyclerView = R.id.recyclerView;

    private ViewIds() {
    }
}
