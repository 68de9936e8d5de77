package resids;

import com.rallazo3.R;

/**
 * String resources this layer names, as R references.
 */
public final class Strings {
    public static final int navigationContentDescription = R.string.navigationContentDescription;
    public static final int visitHistoryHeader = R.string.visitHistoryHeader;

    private Strings() {
    }
}
