/*
 * Describes a tap on the delete-account control as an analytics event named delete_account, with
 * action clicked_delete_account and no value.
 */
package account.events;

import app.prompt.AnalyticsEvent;
import analytics.EventName;

public final class DeleteAccountClickedEvent extends AnalyticsEvent {

    @Override
    public String getAction() {
        return "clicked_delete_account";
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
