package com.rallazo.feature.checkin;

/**
 * AppSubcomponent2 implements this, so the generated component injects CheckInActivity.
 */
public interface CheckInActivityInjector {
  void injectActivity(CheckInActivity activity);
}
