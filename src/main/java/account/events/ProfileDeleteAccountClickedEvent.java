/*
 * Records a tap on the delete-account control under the profile event name, with action
 * clicked_delete_account. It differs from DeleteAccountClickedEvent only by that name.
 */
package account.events;

import app.prompt.AnalyticsEvent;
import analytics.EventName;

public final class ProfileDeleteAccountClickedEvent extends AnalyticsEvent {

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
        return EventName.PROFILE.getLabel();
    }
}
