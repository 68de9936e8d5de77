package app.resources;

import com.rallazo3.R;

/**
 * Text appearance styles of styled labels, as R references.
 */
public final class StyleRes {
    public static final int base_style = R.style.base_style;
    public static final int accent_style = R.style.accent_style;

    private StyleRes() {
    }
}
