/*
 * Tests a string; test may throw UnsupportedEncodingException.
 */
package app.push.actions;

import java.io.UnsupportedEncodingException;

public interface StringPredicate {

    boolean test(String string) throws UnsupportedEncodingException;
}
