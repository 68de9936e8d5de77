/*
 * Each field copies an R.drawable id, which callers pass wherever a drawable resource id is taken.
 */
package app.resources;

import com.rallazo3.R;

/**
 * Drawable resources this layer names, as R references.
 */
public final class DrawableRes {
    /**
     * Names mix camelCase with the resources' own snake_case spelling; each field points at the
     * drawable named on its right.
     */
    public static final int badgeBackground = R.drawable.badge_background;
    public static final int ic_snackbar_info = R.drawable.ic_snackbar_info;
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int snackbar_info_background = R.drawable.snackbar_info_background;
    public static final int subtitleBadgeBackground = R.drawable.subtitle_badge_background;

    /**
     * The class is a holder of static fields only, so it cannot be instantiated.
     */
    private DrawableRes() {
    }
}
