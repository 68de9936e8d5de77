package app.inventory.navigation;

import com.rallazo3.R;

/**
 * Drawable resources of the legal link rows, as R references.
 */
public final class LegalLinkLayouts {
    public static final int legalLink = R.drawable.ic_legal_link;

    private LegalLinkLayouts() {
    }
}
