/*
 * Callbacks RootPresenter uses to drive the root screen, mostly to show dialogs, the my-card
 * fragment or the my-card tab.
 */
package com.rallazo.app.ui.root.view;

import app.ui2.BasePresenter;

import app.navigation.Destination;

import app.rating.RateDialogData;

/**
 * Interface to drive the View Code in the activity/ fragment
 */
public interface RootView extends BasePresenter.View2 {

    public void showAlertDialog(Destination dialogAction);

    void showUnverifiedCardDialog(String accessToken, String subscriptionId, boolean isNonVolatileSession);

    void showExpiredCardDialog(String token, String subscriptionId, boolean isNonVolatileSession);

    void trackEvent(RateDialogData rateData);

    void showPromptDialog();
    void showMyCardTab();

    void showFeatureDialog();

    /**
     * In RootActivity this reports whether the home tab is active; RootPresenter.onResume reloads
     * card details only when it returns true.
     */
    boolean detachView();

    void showMyCard();
}
