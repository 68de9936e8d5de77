package com.rallazo.app.ui.admc_card_scanning.view;

/**
 * Implemented by the activity component; CardScanningActivityBase casts generatedComponent() to this type.
 */
public interface CardScanningActivityInjector {
    void injectActivity(CardScanningActivity activity);
}
