/*
 * Holds one AuthToken in memory only, so it is lost when the process ends. saveToken and
 * clearToken replace the value, getToken may return null, and observeToken fails instead.
 */
package app.profile;

import com.rallazo.domain.executor.MissingTokenException;

import io.reactivex.Observable;

import app.config5.Contract;

import app.profile4.AuthToken;

public class TokenHolder implements Contract {

    private AuthToken token = null;

    private AuthToken requireToken() throws Exception {
        // Reading the field once into a local makes the null check and the return use the same
        // value even if clearToken runs between them.
        AuthToken current = token;
        if (current == null) {
            throw new MissingTokenException();
        }
        return current;
    }

    @Override
    public Observable<AuthToken> observeToken() {
        // fromCallable reads the token when subscribed, not when observeToken is called, and emits
        // MissingTokenException as an error if none is set.
        return Observable.fromCallable(this::requireToken);
    }

    @Override
    public AuthToken getToken() {
        return token;
    }

    @Override
    public void saveToken(AuthToken token) {
        this.token = token;
    }

    @Override
    public void clearToken() {
        token = null;
    }
}
