package app.auth6;

/**
 * Provides an authentication token.
 */
public interface TokenProvider {

  /**
   * Provides the auth token
   *
   * @return the token
   */
  String getToken();
}
