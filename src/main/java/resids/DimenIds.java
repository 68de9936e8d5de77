package resids;

import com.rallazo3.R;

/**
 * Dimension resources this layer names, as R references.
 */
public final class DimenIds {
    public static final int marginLarge = R.dimen.margin_large;
    public static final int marginMedium = R.dimen.margin_medium;
    public static final int marginSmall = R.dimen.margin_small;
    public static final int marginTiny = R.dimen.margin_tiny;

    private DimenIds() {
    }
}
