/*
 * Lets the generated component inject dependencies into an AddVisitorPhotosActivity.
 */
package com.rallazo.app.ui.add_visitor_photos.view;

public interface AddVisitorPhotosActivityInjector {
  void injectActivity(AddVisitorPhotosActivity addVisitorPhotosActivity);
}
