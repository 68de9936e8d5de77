package com.rallazo.app.ui.lounge_details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A class that lets you create a ViewPager that can lock and not receiving any touch interaction, calls or responses to
 * swipes.
 */

public class LockableViewPager extends ViewPager {

  /**
   * Starts locked, so swipes are ignored until setSwipeLocked(false) is called.
   */
  private boolean swipeLocked = true;

  public LockableViewPager(Context context) {
    super(context);
  }

  public LockableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean getSwipeLocked() {
    return this.swipeLocked;
  }

  public void setSwipeLocked(boolean locked) {
    this.swipeLocked = locked;
  }

  /**
   * While locked, touches are neither handled nor intercepted, so they reach the child pages.
   */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return !this.swipeLocked && super.onTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return !this.swipeLocked && super.onInterceptTouchEvent(ev);
  }

  /**
   * Reports no horizontal scroll while locked, so callers that check scrollability see nothing to
   * scroll.
   */
  @Override
  public boolean canScrollHorizontally(int direction) {
    return !this.swipeLocked && super.canScrollHorizontally(direction);
  }
}
