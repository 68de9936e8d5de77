/*
 * Maps each named app screen to a prebuilt Screen object holding the title reported when that
 * screen is tracked. Each constant builds its Screen once, when the enum is initialised, and
 * getScreen hands back that same instance every time, so a caller can pass it straight to
 * EventTracker.track(Screen). Titles are mostly upper case with spaces, but a few use lower case
 * with underscores, so the title, not the constant name, is what appears in tracked data.
 */
package analytics;

import app.prompt.Screen;

public enum ScreenName {

    /**
     * Every entry passes the same trailing argument (null). A new entry that passes
     * anything else would be the only one to differ.
     */
    ADMC_TAKEOVER(new Screen("ADMC TAKEOVER", null)),
    /**
     * The ADMC entries cover the card details, verification error, expiry and success screens; the
     * error titles share an ADMC VERIFICATION ERROR prefix followed by the cause.
     */
    ADMC_EDIT_CARD_DETAILS(new Screen("ADMC CARD DETAILS", null)),
    ADMC_EDIT_CARD_DETAILS_CANCEL_DIALOG(new Screen("ADMC CARD DETAILS CANCEL", null)),
    ADMC_CARD_SCAN_TECH_ERROR(new Screen("ADMC VERIFICATION ERROR - TECHNICAL ERROR", null)),
    ADMC_CARD_SCAN_NETWORK_ERROR(new Screen("ADMC VERIFICATION ERROR - NETWORK ERROR", null)),
    ADMC_EXPIRY(new Screen("ADMC EXPIRED", null)),
    ADMC_CARD_NOT_VERIFIED(new Screen("ADMC VERIFICATION ERROR - CARD NOT VERIFIED", null)),
    ADMC_CARD_SCAN_CONGRATS_TAKEOVER(new Screen("ADMC VERIFICATION SUCCESSFUL", null)),
    HOME(new Screen("HOME", null)),
    SEARCH(new Screen("SEARCH", null)),
    LIST_TERMINALS(new Screen("LIST OF TERMINALS", null)),
    LIST_LOUNGES(new Screen("LIST OF LOUNGES", null)),
    LIST_OFFERS(new Screen("LIST OF OFFERS", null)),
    LOUNGE_DETAILS(new Screen("LOUNGE DETAILS", null)),
    OFFER_DETAILS(new Screen("OFFER DETAILS", null)),
    OFFER_CODE(new Screen("OFFER CODE", null)),
    DMC(new Screen("DIGITAL MEMBERSHIP CARD", null)),
    EXPIRED_DMC(new Screen("EXPIRED DMC", null)),
    FAQ(new Screen("FAQs", null)),
    CONTACT_US(new Screen("CONTACT US", null)),
    SIGN_IN(new Screen("SIGN IN", null)),
    PRIVACY(new Screen("PRIVACY POLICY", null)),
    FORGOT_LOGIN(new Screen("FORGOT LOGIN DETAILS", null)),
    REGISTER(new Screen("REGISTER", null)),
    JOIN(new Screen("JOIN ONLINE", null)),
    PROFILE_DETAILS(new Screen("PROFILE DETAILS", null)),
    VISITED_LOUNGE_REVIEW(new Screen("VISITED LOUNGE REVIEW", null)),
    EXPIRED_CARD_LINK(new Screen("EXPIRED CREDIT CARD LINK", null)),
    FAVOURITE_LIST(new Screen("FAVOURITES LIST", null)),
    MORE(new Screen("MORE", null)),
    SINGLE_IMAGE_GALLERY(new Screen("SINGLE IMAGE GALLERY", null)),
    ALL_MAPS(new Screen("ALL MAPS", null)),
    ACCOUNT_MARKETING_PREFERENCES(new Screen("ACCOUNT MARKETING PREFERENCES", null)),
    LOGIN_MARKETING_PREFERENCES(new Screen("LOGIN MARKETING PREFERENCES", null)),
    /**
     * Onboarding and return screens come in A and B variants with separate titles, so each variant
     * is tracked on its own; the WELCOME_WHATSNEW constants report WELCOME RETURN titles.
     */
    WELCOME_ONBOARDING_A(new Screen("WELCOME ONBOARDING A", null)),
    WELCOME_ONBOARDING_B(new Screen("WELCOME ONBOARDING B", null)),
    WELCOME_WHATSNEW_A(new Screen("WELCOME RETURN A", null)),
    WELCOME_WHATSNEW_B(new Screen("WELCOME RETURN B", null)),
    WELCOME_ENTITLEMENTS(new Screen("WELCOME TRACK ENTITLEMENTS", null)),
    WELCOME_DMC(new Screen("WELCOME DMC", null)),
    /**
     * This title is built on AIRPORT_TAKEOUT, matching the EventName constant whose label is grab.
     */
    WELCOME_GRAB(new Screen("WELCOME AIRPORT_TAKEOUT", null)),
    WELCOME_LANGUAGE(new Screen("WELCOME LANGUAGE", null)),
    WELCOME_HISTORY(new Screen("WELCOME HISTORY", null)),
    WELCOME_MAPS(new Screen("WELCOME MAPS", null)),
    WELCOME_OFFERS(new Screen("WELCOME OFFERS", null)),
    PREBOOK_TRANSITION(new Screen("PREBOOK TRANSITION", null)),
    PREBOOK_WEBVIEW(new Screen("PREBOOK WEBVIEW", null)),
    AMEX_NOTICE(new Screen("CARDCO LOUNGE ALTERNATIVES", null)),
    SHOW_ALL_FACILITIES(new Screen("SHOW ALL FACILITIES", null)),
    TERMINAL_DETAILS(new Screen("TERMINAL DETAILS", null)),
    EDIT_MEMBER_DETAILS(new Screen("EDIT MEMBER DETAILS", null)),
    EDIT_ACCOUNT_DETAILS(new Screen("EDIT ACCOUNT DETAILS", null)),
    EDIT_ACCOUNT_PASSWORD(new Screen("EDIT ACCOUNT PASSWORD", null)),
    EDIT_ACCOUNT_EMAIL(new Screen("EDIT ACCOUNT EMAIL", null)),
    EDIT_CARD_DETAILS(new Screen("EDIT CARD DETAILS", null)),
    EDIT_DELIVERY_ADDRESS(new Screen("EDIT DELIVERY ADDRESS", null)),
    ICA_SOLMERIX_SEE_ALL(new Screen("ICA SOLMERIX - CAROUSEL SEE ALL", null)),
    LAUNCH_LOGIN(new Screen("LAUNCH LOGIN", null)),
    /**
     * These three titles share one prefix and are told apart only by the part after the dash.
     */
    DINERS_HUB(new Screen("NORTHCARD FML NORTHCARDHUB - NORTHCARDHUB", null)),
    DINERS_HUB_SEE_ALL(new Screen("NORTHCARD FML NORTHCARDHUB - CAROUSEL SEE ALL", null)),
    ACCESS_LOUNGE(new Screen("NORTHCARD FML NORTHCARDHUB - ACCESS LOUNGE", null)),
    LOUNGE_RATING_CUSTOMER_SENTIMENT(new Screen("VISITED SENTIMENT REVIEW", null)),
    DELETE_ACCOUNT(new Screen("DELETE ACCOUNT", null)),
    TRAVEL_SERVICES_DETAILS(new Screen("TRAVEL SERVICES DETAILS", null)),
    /**
     * These three titles are lower case with underscores, unlike the rest of the list, and read as
     * displayed events rather than screen names.
     */
    HSBC_PRE_MIGRATION_ALERT(new Screen("pre_migration_cta_displayed", null)),
    HSBC_POST_MIGRATION_ALERT(new Screen("post_migration_cta_displayed", null)),
    HSBC_MIGRATION_WELCOME_ALERT(new Screen("post_migration_welcome_displayed", null)),
    WORKSPACES_SERVICE_DETAILS(new Screen("WORKSPACES SERVICES DETAILS", null));

    /**
     * Returns the single Screen built for this constant, so callers share that instance rather
     * than getting a new one.
     */
    public final Screen getScreen() {
        return screen;
    }

    /**
     * Set once in the constructor and never replaced.
     */
    private final Screen screen;

    ScreenName(Screen screen) {
        this.screen = screen;
    }
}
