package com.rallazo.app.start;

import standin.api.ApiServer;

/**
 * The API stand-in for a test class: started on a free local port, with the app's API setting
 * ("api_url"), the site's ("web_url", whose pages it serves) and the indoor-maps SDK's REST base
 * ("ll_rest_base_url") pointing at it until it stops.
 */
public final class StandInApi {

    private final ApiServer server = ApiServer.start(0);

    private StandInApi() {
        System.setProperty("api_url", server.url());
        System.setProperty("web_url", server.url().replaceAll("/$", ""));
        System.setProperty("ll_rest_base_url", server.url() + "ll/v3/");
    }

    public static StandInApi start() {
        return new StandInApi();
    }

    public void stop() {
        System.clearProperty("api_url");
        System.clearProperty("web_url");
        System.clearProperty("ll_rest_base_url");
        server.stop();
    }

    public String password(String email) {
        return server.password(email);
    }

    public java.util.List<String> trackingCalls() {
        return server.trackingCalls();
    }

    public void expireTokens() {
        server.expireTokens();
    }

    public String favourites(String email) {
        return server.favourites(email);
    }

    public java.util.List<String> offerCodes(String email) {
        return server.offerCodes(email);
    }

    public String exchangedFor(String token) {
        return server.exchangedFor(token);
    }

    public java.util.List<String> requests() {
        return server.requests();
    }

    public java.util.List<String> languages() {
        return server.languages();
    }

    public java.util.List<String> analyticsEvents(String account) {
        return server.analyticsEvents(account);
    }

    public String profile(String email) {
        return server.profile(email);
    }
}
