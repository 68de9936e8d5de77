/*
 * Implements the handler by dropping each exception; with no throws clause, handle never rethrows.
 */
package app.errors;

import com.optimizely.ab.OptimizelyRuntimeException;

public class SilentExceptionHandler implements ExceptionHandler {

    @Override
    public <T extends OptimizelyRuntimeException> void handle(T exception) {
        // Exceptions are ignored.
    }

}
