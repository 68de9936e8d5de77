/*
 * Implemented by the fragment component to inject a ProfileDetailsFragment's members.
 */
package com.rallazo.app.ui.profile_details.view;

public interface ProfileDetailsFragmentInjector {
  void injectFragment(ProfileDetailsFragment fragment);
}
