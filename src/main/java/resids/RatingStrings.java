/*
 * Groups the visit-details string ids in one holder. Every resource name here carries the
 * visit_details_ prefix, which the field names drop, and some fields add Label.
 */
package resids;

import com.rallazo3.R;

/**
 * String resources this layer names, as R references.
 */
public final class RatingStrings {
    public static final int cannotBeLoaded = R.string.visit_details_cannot_be_loaded;
    public static final int detailsHeader = R.string.visit_details_header;
    public static final int visitDateLabel = R.string.visit_details_visit_date;
    public static final int creationDateLabel = R.string.visit_details_creation_date;
    public static final int ratingLabel = R.string.visit_details_rating;
    public static final int entitlementCountLabel = R.string.visit_details_entitlement_count;
    public static final int visitReferenceLabel = R.string.visit_details_visit_reference;
    public static final int rateMyVisit = R.string.visit_details_rate_my_visit;

    private RatingStrings() {
    }
}
