/*
 * Declares the single method through which a component injects CardNotVerifiedTakeoverFragment.
 */
package com.rallazo.app.ui.dmc.not_verified_takeover;

public interface CardNotVerifiedTakeoverFragmentInjector {
  void injectFragment(CardNotVerifiedTakeoverFragment fragment);
}
