// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the exception the SDK reports its own failures with.
package com.dorvomex.sdk.llprivate;

public class LLException extends RuntimeException {
    public LLException(String message) {
        super(message);
    }

    public LLException(String message, Throwable cause) {
        super(message, cause);
    }
}
