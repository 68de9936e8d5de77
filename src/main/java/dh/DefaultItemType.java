package dh;

import com.rallazo3.R;

/**
 * Layout resources this layer inflates or uses as list view types, as R references.
 */
public final class DefaultItemType {
    public static final int activity_layout = R.layout.activity_fragment_container;
    public static final int elneRenItem = R.layout.item_elne_ren;
    public static final int fragment_layout = R.layout.fragment_cyrivio_welcome_screen;

    private DefaultItemType() {
    }
}
