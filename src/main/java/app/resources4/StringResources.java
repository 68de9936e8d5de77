package app.resources4;

import com.rallazo3.R;

/**
 * String resources this layer names, as R references.
 */
public final class StringResources {
    public static final int deluxe = R.string.entitlement_deluxe;
    public static final int standard = R.string.entitlement_standard;
    public static final int validUntil = R.string.entitlement_valid_until;

    private StringResources() {
    }
}
