package com.rallazo.app.start;

import standin.api.ApiServer;

/**
 * The API stand-in for a test class: started on a free local port, with the app's API setting
 * ("api_url") pointing at it until it stops.
 */
public final class StandInApi {

    private final ApiServer server = ApiServer.start(0);

    private StandInApi() {
        System.setProperty("api_url", server.url());
    }

    public static StandInApi start() {
        return new StandInApi();
    }

    public void stop() {
        System.clearProperty("api_url");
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

    public String profile(String email) {
        return server.profile(email);
    }
}
