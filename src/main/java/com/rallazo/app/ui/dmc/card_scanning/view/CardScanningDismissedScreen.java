/*
 * Gives one shared screen descriptor whose dialog title is read from the analytics ScreenName
 * constant and whose screen name is a fixed string.
 */
package com.rallazo.app.ui.dmc.card_scanning.view;

import analytics.ScreenName;
import com.rallazo.app.ui.dmc.AdmcTypeBase;

public final class CardScanningDismissedScreen extends AdmcTypeBase {
    /**
     * Only instance, since the constructor is private; callers compare against or pass this
     * object.
     */
    public static final CardScanningDismissedScreen INSTANCE = new CardScanningDismissedScreen();

    private CardScanningDismissedScreen() {
    }

    @Override
    public String getDialogTitle() {
        return ScreenName.ADMC_EDIT_CARD_DETAILS_CANCEL_DIALOG.getScreen().getName();
    }

    @Override
    public String getScreenName() {
        return "dismissed_screen";
    }
}
