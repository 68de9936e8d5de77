package com.rallazo.app.ui.custom_view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Abstract class for a custom view.
 */
public abstract class CustomView extends FrameLayout {

    /**
     * Only the Context constructor exists, so subclasses cannot be inflated from XML as they
     * stand.
     */
    public CustomView(Context context) {
        super(context);
    }
}
