package app.resources;

import com.rallazo3.R;

/**
 * Integer resources this layer names, as R references.
 */
public final class IntegerRes {
    public static final int snackbar_bottom_margin = R.integer.snackbar_bottom_margin;

    private IntegerRes() {
    }
}
