package com.rallazo.app.ui.dmc;

import android.content.Context;
import android.view.View;

/**
 * The older card screen's flip, over {@link CardFlipAnimator}: setup and prepare run once per view,
 * then each flip goes from the side named toward the other and does nothing when that side is
 * already hidden. release stops the callbacks once the views are gone.
 */
class CardFlipController implements CardFlipAnimator.FlipListener {

  private CardFlipAnimator animator = new CardFlipAnimator();
  private CardFlipListener listener;

  void setup(Context context, View frontView, View backView, CardFlipListener listener) {
    // Each view gets a fresh animator, so a recreated view starts on its front.
    animator = new CardFlipAnimator();
    this.listener = listener;
    animator.setUp(context, frontView, backView, this);
  }

  void prepare() {
    animator.attachListeners();
  }

  void flipFromFront() {
    animator.flipIfNeeded();
  }

  void flipFromBack() {
    animator.flipBackIfNeeded();
  }

  boolean isFrontVisible() {
    return !animator.isShowingBack();
  }

  void release() {
    listener = null;
  }

  @Override
  public void onFlipStart() {
    if (listener != null) listener.onFlipStarted();
  }

  @Override
  public void onFlipEnd() {
    if (listener != null) listener.onFlipEnded();
  }

  public interface CardFlipListener {
    void onFlipStarted();

    void onFlipEnded();
  }
}
