/*
 * Declares the single method through which a component injects CardNotVerifiedTakeoverActivity.
 */
package com.rallazo.app.ui.dmc.not_verified_takeover;

public interface CardNotVerifiedTakeoverActivityInjector {
  void injectActivity(CardNotVerifiedTakeoverActivity activity);
}
