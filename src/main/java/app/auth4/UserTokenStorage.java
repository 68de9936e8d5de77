package app.auth4;

import app.profile4.AuthToken;
import io.reactivex.Observable;

/**
 * The signed-in member's token (app.storage.TokenStore). retrieveToken, tokenInStorage,
 * retrieveAuthToken and observeAuthToken are the names some callers use for observeToken, and clear
 * for clearToken.
 */
public interface UserTokenStorage {

    AuthToken getToken();

    Observable<AuthToken> observeToken();

    void clearToken();

    void saveToken(AuthToken token);

    default Observable<AuthToken> retrieveToken() {
        return observeToken();
    }

    default Observable<AuthToken> tokenInStorage() {
        return observeToken();
    }

    default Observable<AuthToken> retrieveAuthToken() {
        return observeToken();
    }

    default Observable<AuthToken> observeAuthToken() {
        return observeToken();
    }

    default void clear() {
        clearToken();
    }
}
