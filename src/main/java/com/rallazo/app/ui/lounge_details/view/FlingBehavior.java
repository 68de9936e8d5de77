package com.rallazo.app.ui.lounge_details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Extension of AppBarLayout.Behavior that reports a nested fling of a scrolling target as consumed only when the fling
 * velocity is positive or the target has already been scrolled (Scroll offset > 0).
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

  public FlingBehavior() {
    super();
  }

  public FlingBehavior(final Context context, final AttributeSet attr) {
    super(context, attr);
  }

  @Override public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout appBarLayout,
      final View target, final float velocityX, final float velocityY, final boolean consumed) {

    boolean consumedResult = consumed;
    if (target instanceof ScrollingView) {
      ScrollingView scrollView = (ScrollingView) target;
      consumedResult = velocityY > 0 || scrollView.computeVerticalScrollOffset() > 0;
    }
    // Only ScrollingView targets have their consumed flag replaced; other targets pass the
    // caller's value through. The fling counts as not consumed only when velocityY is zero or
    // negative and the target sits at its top (offset 0).
    return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY, consumedResult);
  }
}
