package com.rallazo.app.resources;

import com.rallazo3.R;

/**
 * Colour resources this layer names, as R references.
 */
public final class ColorIds {
    public static final int textColor = R.color.text_page_text;
    public static final int backgroundColor = R.color.text_page_background;

    private ColorIds() {
    }
}
