/*
 * Declares the component method that field-injects a LocaleChangedSyncJobIntentService.
 */
package com.rallazo.app.locale;

public interface LocaleChangedSyncJobIntentServiceInjector {

  void injectLocaleChangedSyncJobIntentService(LocaleChangedSyncJobIntentService jobIntentService);

}
