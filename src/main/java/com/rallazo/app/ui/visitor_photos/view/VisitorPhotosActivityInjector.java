package com.rallazo.app.ui.visitor_photos.view;

/**
 * AppSubcomponent2 implements this, so the generated component injects VisitorPhotosActivity.
 */
public interface VisitorPhotosActivityInjector {
  void injectActivity(VisitorPhotosActivity activity);
}
