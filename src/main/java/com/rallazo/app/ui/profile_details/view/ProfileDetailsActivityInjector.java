/*
 * Implemented by the activity component so the base class can inject ProfileDetailsActivity
 * members.
 */
package com.rallazo.app.ui.profile_details.view;

public interface ProfileDetailsActivityInjector {
  void injectActivity(ProfileDetailsActivity activity);
}
