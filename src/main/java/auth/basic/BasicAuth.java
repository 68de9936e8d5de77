/*
 * Builds an HTTP Basic header value from login and password joined by a colon, Base64-encoded from
 * their ISO-8859-1 bytes.
 */
package auth.basic;

import java.io.UnsupportedEncodingException;

import okio.ByteString;

public final class BasicAuth {

    public static String buildHeader(final String login, final String pass) {
        String usernameAndPassword = login + ":" + pass;
        String basic = null;
        try {
            basic = "Basic " + ByteString.of(usernameAndPassword.getBytes("ISO-8859-1")).base64();
            return basic;
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset that every Java platform must support.
            throw new AssertionError();
        }
    }
}
