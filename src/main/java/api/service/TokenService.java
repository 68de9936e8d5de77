package api.service;

import pn.u_2;

public interface TokenService {
    /**
     * Two ways to get a token string: by API key and partner id, or with client credentials.
     */
    u_2<String> requestToken(String apiKey, long partnerId);

    u_2<String> requestAuthToken(String authorizationHeader, String homeAirportIcao, String clientId, String clientSecret);
}
