/*
 * Records the answer to the delete-account confirmation prompt as an analytics event. The boolean
 * given at construction picks the action, the value is always null, and the event name is
 * delete_account_confirmation. Equality and hashing depend only on that boolean, so two events
 * with the same answer are equal.
 */
package account.events;

import app.prompt.AnalyticsEvent;
import analytics.EventName;

public final class DeleteAccountConfirmationEvent extends AnalyticsEvent {

    private final boolean confirmDeleteAccount;

    public DeleteAccountConfirmationEvent(boolean confirmDeleteAccount) {
        this.confirmDeleteAccount = confirmDeleteAccount;
    }

    @Override
    public String getAction() {
        return this.confirmDeleteAccount ? "clicked_yes" : "clicked_no";
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public String getEventName() {
        return EventName.DELETE_ACCOUNT_CONFIRMATION.getLabel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DeleteAccountConfirmationEvent))
            return false;
        DeleteAccountConfirmationEvent other = (DeleteAccountConfirmationEvent) o;
        if (this.confirmDeleteAccount != other.confirmDeleteAccount)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so events that are equal also hash alike.
        return this.confirmDeleteAccount ? 1 : 0;
    }

    @Override
    public String toString() {
        return "DeleteAccountConfirmationEvent(confirmDeleteAccount=" + this.confirmDeleteAccount + ")";
    }
}
