/*
 * Contract for handling an Optimizely runtime exception, which implementations may rethrow.
 */
package app.errors;

import com.optimizely.ab.OptimizelyRuntimeException;

public interface ExceptionHandler {

    public <T extends OptimizelyRuntimeException> void handle(T exception) throws T;

}
