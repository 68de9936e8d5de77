package com.rallazo.app.resources;

import com.rallazo3.R;

/**
 * Dimension resources this layer names, as R references.
 */
public final class DimenRes {
    public static final int padding = R.dimen.text_page_padding;
    public static final int marginLarge = R.dimen.margin_large;
    public static final int marginSmall = R.dimen.margin_small;

    private DimenRes() {
    }
}
