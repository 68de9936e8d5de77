/*
 * Wraps clearing the session store in a Completable, so nothing is cleared until subscription and
 * each subscription clears again.
 */
package app.usecase;

import javax.inject.Inject;

import io.reactivex.Completable;

import app.auth4.SessionStore;

public class ClearSessionUseCase {

    private final SessionStore session;

    @Inject
    public ClearSessionUseCase(SessionStore session) {
        this.session = session;
    }

    public Completable clearSession() {
        return Completable.fromAction(session::clear);
    }
}
