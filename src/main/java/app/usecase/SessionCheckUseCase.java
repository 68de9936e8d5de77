package app.usecase;

import javax.inject.Inject;

import pn.u_2;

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

    /**
     * A session exists exactly when a stored profile is present. Storage is read on every call.
     */
    public boolean hasSession() {
        return source.getProfile() != null;
    }

    public u_2<Boolean> checkSessionAsync() {
        return u_2
                .t(this::checkSessionValue);
    }
}
