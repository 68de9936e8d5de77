// Stand-in for the Optimizely SDK's JsonParseException: JSON that could not be read or written.
package com.optimizely.ab.config.parser;

public final class JsonParseException extends Exception {
    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
