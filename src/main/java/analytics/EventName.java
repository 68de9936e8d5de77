/*
 * Lists the analytics event names, each constant carrying the exact text label that events report
 * through getLabel. Labels are set once in the constructor and never change. Their casing and
 * separators vary from entry to entry, so the label, not the constant name, is what reaches
 * tracking.
 */
package analytics;

public enum EventName {
    ADMC("associate_DMC"),
    AIRPORT("airport"),
    LOGIN("login"),
    LOGIN_ERROR("login_error"),
    LOGOUT("logout"),
    LOUNGE_VIEW("lounge_view"),
    LOUNGES("lounges"),
    OFFERS("offers"),
    MAPS("maps"),
    BIOMETRICS_SETTINGS("biometrics"),
    FAVOURITE_DETAILS("favourite_details"),
    CONTACT_US_LINK("contact_us_outbound_link"),
    MAP_OPENED("launched_map"),
    FIRST_LAUNCH_LANGUAGE("first_launch_language"),
    /**
     * The label does not match the constant name, so tracked data shows location for this entry.
     */
    NOTIFICATION("location"),
    FAQ_DETAIL("FAQdetail"),
    PREBOOK("Pre_Book"),
    INSTANT_REVIEW("instant_review"),
    /**
     * This label contains a space, unlike most of the others.
     */
    LOUNGE_ALTERNATIVES_NOTICE("lounge alternatives"),
    LOUNGE_REVIEW("lounge_review"),
    DMC("DMC"),
    FACILITIES("facilities"),
    CAROUSEL("carousel"),
    LOCALISATION("localisation"),
    PROFILE("profile"),
    DUAL_DMC("dual_DMC"),
    LAUNCH_LOGIN("launchLogin"),
    DEPERSONALISED_USER_ERROR_MESSAGE("depersonalised_error_message"),
    DELETE_ACCOUNT("delete_account"),
    DELETE_ACCOUNT_CONFIRMATION("delete_account_confirmation"),
    AIRPORT_TAKEOUT("grab"),
    WORKSPACE_SERVICES("Workspaces Services");

    public final String getLabel() {
        return label;
    }

    private final String label;

    EventName(String label) {
        this.label = label;
    }
}
