/*
 * Locale-change action that removes every WebView cookie and then flushes the cookie store to
 * persistent storage.
 */
package com.rallazo.app.locale;

import android.webkit.CookieManager;

import javax.inject.Inject;

import logging.Logger;

/**
 * Action will clear all cookies after a locale change.
 */
public final class CookieClearAction implements LocaleChangedAction {

  @Override
  public void execute() {
    CookieManager cookieManager = CookieManager.getInstance();
    // A null callback means the removal result is not reported back.
    cookieManager.removeAllCookies(null);
    cookieManager.flush();

    Logger.info("Successfully ate cookies on locale change.");
  }

  @Inject
  public CookieClearAction() {
  }
}
