/*
 * Flips a card between a front view and a back view by playing a flip-out animator and a flip-in
 * animator together, and it tracks which face is showing. setUp must run first, because it loads
 * both animators and sets the camera distance. attachListeners then routes start and end events to
 * the FlipListener. flipIfNeeded and flipBackIfNeeded toggle only when the card is showing the
 * other face.
 */
package com.rallazo.app.ui.dmc;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import com.rallazo3.R;

class CardFlipAnimator extends AnimatorListenerAdapter {

  private Context context;
  private AnimatorSet flipOutAnimator;
  private AnimatorSet flipInAnimator;
  private View frontView;
  private View backView;
  /**
   * Starts on the front, and toggleFlip is the only place that changes it.
   */
  private boolean isShowingBack = false;
  private boolean isFirstFlip = true;
  private FlipListener listener;

  private void flipBetween(View viewOut, View viewIn) {
    flipOutAnimator.setTarget(viewOut);
    flipInAnimator.setTarget(viewIn);

    AnimatorSet flipSet = new AnimatorSet();
    flipSet.playTogether(flipOutAnimator, flipInAnimator);
    // Only the first flip waits 500 ms before starting; later flips begin at once.
    flipSet.setStartDelay(isFirstFlip ? 500 : 0);
    flipSet.start();
  }

  private void applyCameraDistance() {
    // Scaled by screen density: at a density of 2.0 the distance is 60000.
    float distance = context.getResources().getDisplayMetrics().density * 30000;
    frontView.setCameraDistance(distance);
    backView.setCameraDistance(distance);
  }

  private void toggleFlip() {
    if (isShowingBack) {
      flipBetween(backView, frontView);
      isShowingBack = false;
    } else {
      flipBetween(frontView, backView);
      isShowingBack = true;
    }
    isFirstFlip = false;
  }

  void flipIfNeeded() {
    if (!isShowingBack) toggleFlip();
  }

  void flipBackIfNeeded() {
    // Flips only toward the front; once the front shows, further calls do nothing.
    if (isShowingBack) toggleFlip();
  }

  boolean isShowingBack() {
    return isShowingBack;
  }

  void setUp(Context context, View frontView, View backView, FlipListener listener) {
    this.context = context;
    this.frontView = frontView;
    this.backView = backView;
    this.listener = listener;
    flipOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_out);
    flipInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_in);

    applyCameraDistance();
  }

  void attachListeners() {
    // Both animators report to this listener, so one flip calls onFlipStart and onFlipEnd once for
    // each animator.
    flipInAnimator.addListener(this);
    flipOutAnimator.addListener(this);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    listener.onFlipEnd();
  }

  @Override
  public void onAnimationStart(Animator animation) {
    listener.onFlipStart();
  }

  public interface FlipListener {
    void onFlipEnd();

    void onFlipStart();
  }
}
