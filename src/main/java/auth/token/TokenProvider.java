package auth.token;

import async.AsyncResult;

/**
 * Gives access to a token.
 */
public interface TokenProvider {
    /**
     * Returns the token as an async result; getToken returns it directly.
     */
    AsyncResult<String> observeToken();

    void addTokenListener(TokenListener listener);

    String getToken();
    
    /**
     * Callback type accepted by addTokenListener; receives a token string.
     */
    interface TokenListener {
        void onToken(String token);
    }
}
