/*
 * Saves, reads and clears the auth token under one fixed key, converting field by field between
 * the domain AuthToken and the stored TokenEntity. getToken returns null when nothing is stored,
 * while observeToken reports the same case as an error.
 */
package app.storage;

import app.auth4.UserTokenStorage;
import app.profile.TokenEntity;
import app.profile4.AuthToken;
import com.rallazo.domain.executor.MissingTokenException;

import javax.inject.Inject;

import cache.LocationStore;

public class TokenStore implements UserTokenStorage {
    private final LocationStore<TokenEntity> store;

    @Inject
    public TokenStore(LocationStore<TokenEntity> store) {
        this.store = store;
    }

    @Override
    public AuthToken getToken() {
        TokenEntity entity = store.get("KEY_TOKEN_ENTITY");
        if (entity == null) {
            return null;
        }
        return toModel(entity);
    }

    @Override
    public io.reactivex.Observable<AuthToken> observeToken() {
        // fromCallable reads the store on each subscription rather than when observeToken is
        // called, and a missing token reaches subscribers as a MissingTokenException error.
        return io.reactivex.Observable.fromCallable(this::loadToken);
    }

    private AuthToken loadToken() throws Exception {
        TokenEntity entity = store.get("KEY_TOKEN_ENTITY");
        if (entity == null) {
            throw new MissingTokenException();
        }
        return toModel(entity);
    }

    @Override
    public void clearToken() {
        store.remove("KEY_TOKEN_ENTITY");
    }

    @Override
    public void saveToken(AuthToken token) {
        store.put(toEntity(token), "KEY_TOKEN_ENTITY");
    }

    /**
     * toModel and toEntity copy the same five fields, so a field added to one must also be added
     * to the other or it is lost between a save and a load.
     */
    private AuthToken toModel(TokenEntity token) {
        return AuthToken.builder()
                .accessToken(token.getAccessToken())
                .expires(token.getExpires())
                .expiresIn(token.getExpiresIn())
                .tokenType(token.getTokenType())
                .consumerNumber(token.getConsumerNumber())
                .build();
    }

    private TokenEntity toEntity(AuthToken token) {
        return TokenEntity.builder()
                .accessToken(token.getAccessToken())
                .expires(token.getExpires())
                .expiresIn(token.getExpiresIn())
                .tokenType(token.getTokenType())
                .consumerNumber(token.getConsumerNumber())
                .build();
    }
}
