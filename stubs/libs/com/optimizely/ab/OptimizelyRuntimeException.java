// Stand-in for the Optimizely SDK's OptimizelyRuntimeException: base of its unchecked errors.
// The code only names the type (exception handlers), so it has no members of its own.
package com.optimizely.ab;

public class OptimizelyRuntimeException extends RuntimeException {
}
