package com.rallazo.app.workspaces.ui.details.findaworkspace;

/**
 * AppSubcomponent2 implements this, so the generated component injects FindAWorkspaceDetailsActivity.
 */
public interface FindAWorkspaceActivityInjector {
  void injectActivity(FindAWorkspaceDetailsActivity activity);
}
