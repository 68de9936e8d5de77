/*
 * Two token requests that each emit one String. One takes an API key and a partner id, and the
 * other takes a header, an airport code and client credentials.
 */
package api.service;

import io.reactivex.Single;

public interface TokenService {
    Single<String> requestToken(String apiKey, long partnerId);

    Single<String> requestAuthToken(String authorizationHeader, String homeAirportIcao, String clientId, String clientSecret);
}
