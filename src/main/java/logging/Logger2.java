/*
 * Declares the logging calls by level, each taking a tag and a message. Only error, warning, info,
 * debug and failure also take a throwable; verbose, trace, message, event and notice do not.
 */
package logging;

public interface Logger2 {

    void logError(String tag, String message, Throwable throwable);

    void logWarning(String tag, String message, Throwable throwable);

    void logInfo(String tag, String message, Throwable throwable);

    void logDebug(String tag, String message, Throwable throwable);

    void logVerbose(String tag, String message);

    void logTrace(String tag, String message);

    void logMessage(String tag, String message);

    void logFailure(String tag, String message, Throwable throwable);

    void logEvent(String tag, String message);

    void logNotice(String tag, String message);
}
