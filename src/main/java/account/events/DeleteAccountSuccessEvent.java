/*
 * Marks a completed account deletion as an analytics event named delete_account, with action
 * success and no value.
 */
package account.events;

import app.prompt.AnalyticsEvent;
import analytics.EventName;

public final class DeleteAccountSuccessEvent extends AnalyticsEvent {

    @Override
    public String getAction() {
        return "success";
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
