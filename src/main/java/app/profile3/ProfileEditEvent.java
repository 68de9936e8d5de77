/*
 * Maps each profile edit action to a ProfileActionItem that carries its event name. The items are
 * created once, together with the enum constants, so getEvent returns the same instance on every
 * call.
 */
package app.profile3;

public enum ProfileEditEvent {

    EDIT_MEMBER_DETAILS(new ProfileActionItem("clicked_to_edit_member_details")),
    EDIT_ACCOUNT_DETAILS(new ProfileActionItem("clicked_to_edit_account_details")),
    EDIT_PASSWORD(new ProfileActionItem("clicked_to_edit_password")),
    EDIT_EMAIL(new ProfileActionItem("clicked_to_edit_account_email")),
    EDIT_CARD_DETAILS(new ProfileActionItem("clicked_to_edit_card_details")),
    EDIT_DELIVERY_DETAILS(new ProfileActionItem("clicked_to_edit_delivery_details"));

    private final ProfileActionItem event;

    ProfileEditEvent(ProfileActionItem event) {
        this.event = event;
    }

    public final ProfileActionItem getEvent() {
        return event;
    }
}
