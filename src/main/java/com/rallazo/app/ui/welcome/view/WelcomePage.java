/*
 * Describes one welcome page (image resource, title, section text and an illustration value) and
 * builds its view. createView fills a scrolling WelcomeSliderView from this page and wraps it in
 * ShadowOverlay, which stacks a top and a bottom shadow strip over the scroll view. The overlay
 * switches the strips from layout and scroll events: the bottom strip hints at more content below,
 * and the top strip at content scrolled past.
 */
package com.rallazo.app.ui.welcome.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.rallazo.domain.analytics.WelcomeIllustration;
import com.rallazo3.R;

public class WelcomePage implements WelcomePageFactory {

    private final String title;
    private final String section;
    private final int imageResId;
    private final WelcomeIllustration illustration;

    /**
     * The argument order differs from the field order: image resource first, then title, section
     * and illustration.
     */
    public WelcomePage(int imageResId, String title, String section, WelcomeIllustration illustration) {
        this.imageResId = imageResId;
        this.title = title;
        this.section = section;
        this.illustration = illustration;
    }

    public int getImageResId() {
        return imageResId;
    }

    public WelcomeIllustration getIllustration() {
        return illustration;
    }

    public String getTitle() {
        return title;
    }

    public String getSection() {
        return section;
    }

    @Override
    public View createView(Context context) {
        WelcomeSliderView welcomeView = new WelcomeSliderView(context);
        welcomeView.bindPage(this);

        // Callers get the overlay, not the slider itself, so the shadows always travel with the
        // page.
        return new ShadowOverlay(welcomeView, context);
    }

    /**
     * Children are added scroll view first and shadows after, so in this FrameLayout the shadows
     * draw above the content.
     */
    private static class ShadowOverlay extends FrameLayout {

        private final ScrollView scrollView;
        private final View bottomShadow;
        private final View topShadow;

        private ShadowOverlay(ScrollView scrollView, Context context) {
            super(context);

            this.scrollView = scrollView;

            bottomShadow = createShadowView(R.drawable.welcome_shadow_bottom, context);
            topShadow = createShadowView(R.drawable.welcome_shadow_top, context);

            addView(this.scrollView);
            addShadow(this.bottomShadow, Gravity.BOTTOM);
            addShadow(this.topShadow, Gravity.TOP);
        }

        private View createShadowView(int drawableRes, Context context) {
            View shadowView = new View(context);
            shadowView.setBackground(ContextCompat.getDrawable(context, drawableRes));

            return shadowView;
        }

        /**
         * The layout check is registered here because heights mean something only once the view
         * has a size. Each size change adds a fresh one-shot listener.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            observeLayout();
        }

        private void observeLayout() {
            ViewTreeObserver observer = this.scrollView.getViewTreeObserver();

            // Runs once per registration: it removes itself, then compares the content height with
            // the viewport. For example, 900px of content in a 600px viewport shows only the
            // bottom shadow, while 400px of content hides both. The top shadow is hidden in both
            // branches, whatever the current scroll offset.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    observer.removeOnGlobalLayoutListener(this);

                    if (scrollView.getChildAt(0).getHeight() > scrollView.getHeight()) {
                        topShadow.setVisibility(GONE);
                        bottomShadow.setVisibility(VISIBLE);
                    } else {
                        bottomShadow.setVisibility(GONE);
                        topShadow.setVisibility(GONE);
                    }
                }
            });

            // setOnScrollChangeListener keeps a single listener, so repeated size changes replace
            // it rather than stack it.
            scrollView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY));
        }

        /**
         * The top shadow shows whenever the view is scrolled away from the top (scrollY not 0).
         * The bottom shadow shows only while the view can still scroll down, since
         * canScrollVertically(1) checks the downward direction.
         */
        private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY == 0) {
                topShadow.setVisibility(GONE);
            } else {
                topShadow.setVisibility(VISIBLE);
            }

            if (!scrollView.canScrollVertically(1)) {
                bottomShadow.setVisibility(GONE);
            } else {
                bottomShadow.setVisibility(VISIBLE);
            }
        }

        /**
         * Strips span the full width and are 5dp tall, converted to pixels and truncated; at a
         * density of 2 that gives 10px.
         */
        private void addShadow(View shadow, int gravity) {
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    (int) dpToPx(5)
            );

            lp.gravity = gravity;
            addView(shadow, lp);
        }

        private float dpToPx(int dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }
    }
}
