package app.resources4;

import com.rallazo3.R;

/**
 * View id resources this layer looks up, as R references.
 */
public final class IdResources {
    public static final int availability = R.id.availability;
    public static final int availabilityCaption = R.id.availabilityCaption;
    public static final int entitlementLabel = R.id.entitlementLabel;
    public static final int entitlementValidData = R.id.entitlementValidData;
    public static final int guestAccessInformation = R.id.guestAccessInformation;
    public static final int unlimited = R.id.unlimited;

    private IdResources() {
    }
}
