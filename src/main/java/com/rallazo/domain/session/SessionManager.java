package com.rallazo.domain.session;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import storage.ProfileSecureStorage;

/**
 * Restores the signed-in member's session from secure storage before a screen goes on.
 */
public class SessionManager {

    private final ProfileSecureStorage profileStorage;

    @Inject
    public SessionManager(ProfileSecureStorage profileStorage) {
        this.profileStorage = profileStorage;
    }

    /**
     * Reads the stored profile off the main thread and completes on the main thread.
     */
    public Completable restoreSession() {
        return Completable.fromAction(profileStorage::getProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
