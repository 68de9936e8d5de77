/*
 * Describes one welcome page and builds its view. createView inflates a WelcomePageLayout, fills
 * it with this item's image, title and section, and wraps it in a WelcomePageView. That wrapper
 * overlays 5 dp shadow strips on the top and bottom edges of the scroll view and shows or hides
 * them from the scroll position. Each size change registers a one-time layout listener that sets
 * the initial shadows and installs the scroll listener. pageData is only returned by getPageData;
 * building the view does not read it.
 */
package com.rallazo.app.ui.welcome.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.rallazo3.R;

import app.prompt.AnalyticsEvent;

public class WelcomePageItem implements WelcomePageFactory {

    private final int imageResId;
    private final String title;
    private final String section;
    private final AnalyticsEvent pageData;

    public WelcomePageItem(int imageResId, String title, String section, AnalyticsEvent pageData) {
        this.imageResId = imageResId;
        this.title = title;
        this.section = section;
        this.pageData =  pageData;
    }

    @Override
    public View createView(Context context) {
        WelcomePageLayout layout = new WelcomePageLayout(context);
        layout.bind(this);

        return new WelcomePageView(layout, context);
    }

    public AnalyticsEvent getPageData() {
        return pageData;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    private static class WelcomePageView extends FrameLayout {
        private final ScrollView scrollView;
        private final View shadowBottom;
        private final View shadowTop;

        private WelcomePageView(ScrollView scrollView, Context context) {
            super(context);
            this.scrollView = scrollView;
            shadowBottom = createShadow(R.drawable.welcome_shadow_bottom, context);
            shadowTop = createShadow(R.drawable.welcome_shadow_top, context);

            // The scroll view is added first, so the shadows added after it are drawn on top.
            addView(scrollView);
            addShadow(shadowBottom, Gravity.BOTTOM);
            addShadow(shadowTop, Gravity.TOP);
        }

        private void addShadow(View shadow, int gravity) {
            // Full width and 5 dp tall. The int cast truncates, so at a density of 2.75 the 13.75
            // px height becomes 13 px.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) dpToPx(5));
            params.gravity = gravity;
            addView(shadow, params);
        }

        private void observeScroll() {
            final ViewTreeObserver observer = scrollView.getViewTreeObserver();

            // check if scrollview is scrollable
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the check runs only on the next layout pass;
                    // observeScroll adds a fresh listener on each size change.
                    observer.removeOnGlobalLayoutListener(this);

                    View view = scrollView.getChildAt(0);
                    // Positive when content is taller than the viewport. For example, 1200 px of
                    // content in an 800 px scroll view gives 400, so only the bottom shadow shows
                    // while the page sits at the top.
                    int diff = view.getHeight() - scrollView.getHeight();
                    if (diff > 0) {
                        shadowTop.setVisibility(GONE);
                        shadowBottom.setVisibility(VISIBLE);
                    } else {
                        shadowBottom.setVisibility(GONE);
                        shadowTop.setVisibility(GONE);
                    }
                }
            });
            // A view holds a single scroll-change listener, so repeated size changes replace it
            // rather than stacking listeners.
            scrollView.setOnScrollChangeListener(this::onScrolled);
        }

        private float dpToPx(int dp) {
            // Scales by the display density, so 5 dp is 10 px at density 2.0.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }

        private View createShadow(int drawableRes, Context context) {
            View view = new View(context);
            Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
            view.setBackground(drawable);
            return view;
        }

        private void onScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The top shadow is hidden only at offset 0, which means content lies above as soon as
            // the view scrolls down.
            if (scrollY == 0) {
                shadowTop.setVisibility(GONE);
            } else {
                shadowTop.setVisibility(VISIBLE);
            }
            // canScrollVertically(1) reports whether content remains below, so the bottom shadow
            // hides once the bottom edge is reached.
            if (!scrollView.canScrollVertically(1)) {
                shadowBottom.setVisibility(GONE);
            } else {
                shadowBottom.setVisibility(VISIBLE);
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Re-runs the shadow setup whenever the size changes, including the first layout, so
            // the shadows match the current height.
            observeScroll();
        }
    }
}
