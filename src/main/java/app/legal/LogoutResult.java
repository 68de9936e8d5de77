/*
 * Analytics event for a successful logout: category "logout", action "successful" and no label.
 */
package app.legal;

import app.prompt.AnalyticsEvent;

public class LogoutResult extends AnalyticsEvent {

    @Override
    public String getAction() {
        return "successful";
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getCategory() {
        return "logout";
    }

};
