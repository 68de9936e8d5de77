/*
 * Reports a change of the delete-account confirmation switch as a delete_account analytics event
 * with action toggle_confirmation. The switch state given at construction becomes the value as the
 * text true or false. That state alone drives equality, hashing and the string form.
 */
package account.events;

import app.prompt.AnalyticsEvent;
import analytics.EventName;

public final class DeleteAccountSwitchConfirmationEvent extends AnalyticsEvent {

    private final boolean switchEnabled;

    public DeleteAccountSwitchConfirmationEvent(boolean switchEnabled) {
        this.switchEnabled = switchEnabled;
    }

    @Override
    public String getAction() {
        return "toggle_confirmation";
    }

    @Override
    public String getValue() {
        // String.valueOf on a boolean yields "true" or "false" and never null, unlike the null
        // value of the other delete-account events.
        return String.valueOf(this.switchEnabled);
    }

    @Override
    public String getEventName() {
        return EventName.DELETE_ACCOUNT.getLabel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DeleteAccountSwitchConfirmationEvent))
            return false;
        DeleteAccountSwitchConfirmationEvent other = (DeleteAccountSwitchConfirmationEvent) o;
        if (this.switchEnabled != other.switchEnabled)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.switchEnabled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "DeleteAccountSwitchConfirmationEvent(switchEnabled=" + this.switchEnabled + ")";
    }
}
