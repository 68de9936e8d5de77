package app.inventory.navigation;

import com.rallazo3.R;

/**
 * Colour resources this layer names, as R references.
 */
public final class ColorIds {
    public static final int boldTextColor = R.color.boldTextColor;

    private ColorIds() {
    }
}
