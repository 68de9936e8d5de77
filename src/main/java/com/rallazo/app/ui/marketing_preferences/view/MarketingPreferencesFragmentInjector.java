/*
 * Declares the call that injects dependencies into a CommunicationPreferencesFragment.
 */
package com.rallazo.app.ui.marketing_preferences.view;

public interface MarketingPreferencesFragmentInjector {
    void injectMarketingPreferencesFragment(CommunicationPreferencesFragment communicationPreferencesFragment);
}
