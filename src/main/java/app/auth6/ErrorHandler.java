package app.auth6;

/**
 * Represents a class that allows for error handling logic.
 */
public interface ErrorHandler {

  /**
   * Handles the provided {@link Throwable}.
   *
   * @param error      the {@link Throwable} to handle
   * @return the {@link Throwable} to use in its place
   */
  Throwable handle(Throwable error);
}
