/*
 * Gathers the drawable ids this package uses into static fields. Each field copies an R.drawable
 * id, so renaming a drawable file changes the right-hand name here but not the field.
 */
package res;

import com.rallazo3.R;

/**
 * Drawable resources this layer names, as R references.
 */
public final class DrawableRes {
    public static final int categoryIconDefault = R.drawable.category_icon_default;
    public static final int closeIcon = R.drawable.close_icon;
    public static final int divider = R.drawable.divider;
    public static final int labelBackground = R.drawable.label_background;
    public static final int searchBackground = R.drawable.search_background;
    public static final int searchBackgroundFocused = R.drawable.search_background_focused;

    private DrawableRes() {
    }
}
