/*
 * Marks a failed account deletion as an analytics event named delete_account, with action failure
 * and no value.
 */
package account.events;

import app.prompt.AnalyticsEvent;
import analytics.EventName;

public final class DeleteAccountFailureEvent extends AnalyticsEvent {

    @Override
    public String getAction() {
        return "failure";
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public String getEventName() {
        return EventName.DELETE_ACCOUNT.getLabel();
    }
}
