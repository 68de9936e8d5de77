package analyticsevents;

import analytics.EventName;
import app.prompt.AnalyticsEvent;

/**
 * Use this event when the current user clicks to view his account and billing details.
 */
public final class AccountBillingClickEvent extends AnalyticsEvent {
    @Override
    public String getName() {
        // This literal is the event name that gets sent. Changing it starts a separate event
        // series.
        return "clicked_view_account_and_billing_details";
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getEventLabel() {
        // Filed under the profile label.
        return EventName.PROFILE.getLabel();
    }
}
