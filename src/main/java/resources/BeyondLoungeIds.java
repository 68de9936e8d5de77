package resources;

import com.rallazo3.R;

/**
 * String resources of the Beyond Lounge carousel header, as R references.
 */
public final class BeyondLoungeIds {
    public static final int primaryText = R.string.beyond_lounge_primary_text;
    public static final int secondaryText = R.string.beyond_lounge_secondary_text;

    private BeyondLoungeIds() {
    }
}
