/*
 * Exposes a token three ways: as an RxJava Single, by a synchronous getter, or through registered
 * listener callbacks.
 */
package auth.token;

import io.reactivex.Single;

/**
 * Gives access to a token.
 */
public interface TokenProvider {
    Single<String> observeToken();

    void addTokenListener(TokenListener listener);

    String getToken();
    
    interface TokenListener {
        void onToken(String token);
    }
}
