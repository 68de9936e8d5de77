package app.resources;

import com.rallazo3.R;

/**
 * View id resources this layer names, as R references.
 */
public final class IdRes {
    public static final int snackBarLayout = R.id.snackBarLayout;
    public static final int titleTV = R.id.titleTV;
    public static final int image = R.id.image;

    private IdRes() {
    }
}
