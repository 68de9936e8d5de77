package app.resources;

import com.rallazo3.R;

/**
 * Layout resources of the diners list items, used as their view types.
 */
public final class DinersViewTypes {
    public static final int dinersDetails = R.layout.item_diners_details;

    private DinersViewTypes() {
    }
}
