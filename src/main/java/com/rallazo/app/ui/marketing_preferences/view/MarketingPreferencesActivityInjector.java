/*
 * Declares the call that injects dependencies into a MarketingPreferencesActivity.
 */
package com.rallazo.app.ui.marketing_preferences.view;

public interface MarketingPreferencesActivityInjector {
    void injectMarketingPreferencesActivity(MarketingPreferencesActivity marketingPreferencesActivity);
}
