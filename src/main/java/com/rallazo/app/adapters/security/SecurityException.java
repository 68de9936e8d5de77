package com.rallazo.app.adapters.security;

/** A failure of the key store or of a cipher, wrapping its cause. */
public class SecurityException extends Exception {

    public SecurityException(Throwable cause) {
        super(cause);
    }
}
