package app.resources;

import com.rallazo3.R;

/**
 * Style resources this layer names, as R references.
 */
public final class Style {
    public static final int badgeTitle = R.style.badgeTitle;
    public static final int headerText = R.style.headerText;

    private Style() {
    }
}
