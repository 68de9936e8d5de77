/*
 * Two-way string encryption; decrypt takes what encrypt produced.
 */
package app.lounge.notice;

import com.rallazo.app.adapters.security.SecurityException;

public interface StringCipher {

    String encrypt(String value) throws SecurityException;

    String decrypt(String value) throws SecurityException;

}
