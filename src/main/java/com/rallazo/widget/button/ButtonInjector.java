package com.rallazo.widget.button;

/**
 * AccountSubcomponent implements this, so the generated component injects ChangeLanguageButtons.
 */
public interface ButtonInjector {
  void injectChangeLanguageButtons(ChangeLanguageButtons buttons);
}
