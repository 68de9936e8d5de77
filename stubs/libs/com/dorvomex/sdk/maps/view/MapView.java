// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the older API's map view. It draws no map; the
// views added to it are its widgets, which it can hide, and closing it takes it off screen for good.
package com.dorvomex.sdk.maps.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private boolean closed;

    public MapView(Context context) {
        super(context);
    }

    public void hideAllWidgets() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the note shown when a point of interest asked for is not on the map. This view draws no
     * map and so never shows that note: there is nothing to hide.
     */
    public void hideMissingPOIInfo() {
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
    }
}
