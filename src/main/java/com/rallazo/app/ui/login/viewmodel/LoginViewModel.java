package com.rallazo.app.ui.login.viewmodel;

import analytics.EventTracker;
import app.prompt.AnalyticsEvent;
import app.prompt.Screen;
import app.common.livedata.NavigationViewModel;
import app.navigation.Destination;

import javax.inject.Inject;

/**
 * View model for the login screen; its only collaborator is the injected event tracker.
 */
public class LoginViewModel extends NavigationViewModel {
    private final EventTracker analyticsTracker;

    @Inject
    public LoginViewModel(EventTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Navigates to the root destination.
     */
    public void trackScreen() {
        getNavigationCommands().onNext(Destination.root());
    }

    /**
     * Tracks the given analytics event.
     *
     * @param event - Event to track.
     */
    public void trackEvent(AnalyticsEvent event) {
        // Forwards the event unchanged to the tracker given at construction, which is never
        // replaced.
        analyticsTracker.track(event);
    }

    /**
     * Tracks a view of the given screen.
     */
    public void trackEvent(Screen screen) {
        analyticsTracker.track(screen);
    }
}
