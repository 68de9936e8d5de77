package com.rallazo.app.ui.quarovan;

/**
 * AppSubcomponent2 implements this, so the generated component injects QuaroVanWelcomeScreenActivity.
 */
public interface QuaroVanActivityInjector {
  void injectActivity(QuaroVanWelcomeScreenActivity activity);
}
