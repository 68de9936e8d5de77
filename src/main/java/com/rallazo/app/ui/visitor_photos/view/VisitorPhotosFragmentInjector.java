package com.rallazo.app.ui.visitor_photos.view;

/**
 * ViewSubcomponent implements this, so the generated component injects VisitorPhotosFragment.
 */
public interface VisitorPhotosFragmentInjector {
  void injectFragment(VisitorPhotosFragment fragment);
}
