package com.rallazo.feature.checkin;

/**
 * ViewSubcomponent implements this, so the generated component injects CheckInFragment.
 */
public interface CheckInFragmentInjector {
  void injectFragment(CheckInFragment fragment);
}
