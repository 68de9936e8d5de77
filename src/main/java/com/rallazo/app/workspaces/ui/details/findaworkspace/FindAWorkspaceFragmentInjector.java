package com.rallazo.app.workspaces.ui.details.findaworkspace;

/**
 * ViewSubcomponent implements this, so the generated component injects FindAWorkspaceDetailsFragment.
 */
public interface FindAWorkspaceFragmentInjector {
  void injectFragment(FindAWorkspaceDetailsFragment fragment);
}
