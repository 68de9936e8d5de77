/*
 * Lets the generated component inject dependencies into an AddVisitorPhotosFragment.
 */
package com.rallazo.app.ui.add_visitor_photos.view;

public interface AddVisitorPhotosFragmentInjector {
  void injectFragment(AddVisitorPhotosFragment addVisitorPhotosFragment);
}
