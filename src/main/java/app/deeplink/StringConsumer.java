/*
 * Callback taking one string, whose accept may pass an UnsupportedEncodingException on to its
 * caller.
 */
package app.deeplink;

import java.io.UnsupportedEncodingException;

public interface StringConsumer {

    void accept(String strValue) throws UnsupportedEncodingException;
}
