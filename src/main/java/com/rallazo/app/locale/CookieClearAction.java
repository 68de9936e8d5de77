package com.rallazo.app.locale;

import android.webkit.CookieManager;

import javax.inject.Inject;

import logging.Logger2;

/**
 * Action will clear all cookies after a locale change.
 */
public final class CookieClearAction implements LocaleChangedAction {

  @Override
  public void execute() {
    CookieManager cookieManager = CookieManager.getInstance();
    // With a null callback, removal completes asynchronously; flush() then writes the cookie store
    // to disk.
    cookieManager.removeAllCookies(null);
    cookieManager.flush();

    Logger2.i("Successfully ate cookies on locale change.", null, null, 6, null);
  }

  /**
   * Public injectable constructor so Dagger can create the action.
   */
  @Inject
  public CookieClearAction() {
  }
}
