package app.resources;

import com.rallazo3.R;

/**
 * Layout resources this layer inflates, as R references.
 */
public final class ItemTypes {
    public static final int custom_snackbar_layout = R.layout.custom_snackbar_layout;

    private ItemTypes() {
    }
}
