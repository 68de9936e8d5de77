package com.rallazo.app.views.toolbar;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the toolbar title and raises the toolbar once the content has scrolled past a threshold:
 * a fixed offset in pixels, or the bottom of a view that shows the same title in the content.
 */
public class ToolbarScrollListener implements View.OnScrollChangeListener {

    private final View toolbar;
    private final TextView title;
    private final View titleInContent;
    private final float threshold;

    public ToolbarScrollListener(View toolbar, TextView title, float threshold) {
        this(toolbar, title, null, threshold);
    }

    public ToolbarScrollListener(View toolbar, TextView title) {
        this(toolbar, title, null, 0f);
    }

    public ToolbarScrollListener(View toolbar, TextView title, View titleInContent) {
        this(toolbar, title, titleInContent, 0f);
    }

    private ToolbarScrollListener(View toolbar, TextView title, View titleInContent, float threshold) {
        this.toolbar = toolbar;
        this.title = title;
        this.titleInContent = titleInContent;
        this.threshold = threshold;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float limit = titleInContent != null ? titleInContent.getBottom() : threshold;
        boolean scrolled = scrollY > limit;
        title.setVisibility(scrolled ? View.VISIBLE : View.INVISIBLE);
        toolbar.setElevation(scrolled ? 4 * toolbar.getResources().getDisplayMetrics().density : 0f);
    }
}
