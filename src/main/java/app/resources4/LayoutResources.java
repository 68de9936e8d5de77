package app.resources4;

import com.rallazo3.R;

/**
 * Layout resources this layer inflates or uses as view types, as R references.
 */
public final class LayoutResources {
    public static final int deluxe = R.layout.item_entitlement_deluxe;
    public static final int standard = R.layout.item_entitlement_standard;
    public static final int redemptionScreen = R.layout.fragment_account_new;

    private LayoutResources() {
    }
}
