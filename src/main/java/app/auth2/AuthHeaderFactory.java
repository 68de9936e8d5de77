/*
 * Builds a one-entry header map whose Authorization value is "<scheme> <token>", for either the
 * Basic or the Bearer scheme; a null token gives an empty map.
 */
package app.auth2;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AuthHeaderFactory {

	private Map<String, String> buildAuthHeader(String token, String header) {
		Map<String, String> headers = new HashMap<>();

		if (token != null) {
			// For example, bearerAuth("abc") yields the value "Bearer abc".
			headers.put("Authorization", String.format("%s %s", header, token));
		}

		return headers;
	}

	public Map<String, String> basicAuth(String token) {
		return buildAuthHeader(token, "Basic");
	}

	public Map<String, String> bearerAuth(String token) {
		return buildAuthHeader(token, "Bearer");
	}

	@Inject
	public AuthHeaderFactory() {
	}
}
