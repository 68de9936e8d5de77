package com.rallazo.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/***
 * ViewPager whose height is taken from the measured height of a given content view.
 */
public class WrapHeightContentViewPager extends ViewPager {
    private View contentView;

    public WrapHeightContentViewPager(Context context) {
        super(context);
    }

    public WrapHeightContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentView == null) {
            // No content view yet: measure normally, which may set one, then check again
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (contentView == null) {
                return;
            }
        }
        // An unbounded height lets the content report its full height, which then fixes the pager
        // height exactly.
        contentView.measure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = contentView.getMeasuredHeight();
        // A negative measured height is clamped to 0.
        if (height <= 0) {
            height = 0;
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setHeightContent(View contentView) {
        this.contentView = contentView;
        // Skipped during a layout pass; a call made from inside measuring is picked up by the
        // second check in onMeasure.
        if (!isInLayout()) {
            contentView.requestLayout();
        }
    }
}
