/*
 * A session counts as present whenever the secure storage holds a non-null profile.
 */
package app.usecase;

import javax.inject.Inject;

import io.reactivex.Single;

import storage.ProfileSecureStorage;

public class SessionCheckUseCase {

    private final ProfileSecureStorage source;

    @Inject
    protected SessionCheckUseCase(ProfileSecureStorage source) {
        this.source = source;
    }

    private Boolean checkSessionValue() throws Exception {
        return source.getProfile() != null;
    }

    public boolean hasSession() {
        return source.getProfile() != null;
    }

    /**
     * Unlike hasSession, this defers the storage read until subscription and repeats it on each
     * one.
     */
    public Single<Boolean> checkSessionAsync() {
        return Single
                .fromCallable(this::checkSessionValue);
    }
}
