package com.rallazo.app.resources;

import com.rallazo3.R;

/**
 * Style resources this layer names, as R references.
 */
public final class Style {
    public static final int textAppearance = R.style.TextPageText;

    private Style() {
    }
}
