package app.usecase;

import javax.inject.Inject;

import io.reactivex.Completable;

import prefs.FirstRunRepository;

public class ClearSessionUseCase {

    private final FirstRunRepository session;

    @Inject
    public ClearSessionUseCase(FirstRunRepository session) {
        this.session = session;
    }

    /**
     * Wraps the repository's clear method by reference instead of calling it inline.
     */
    public Completable clearSession() {
        return Completable.fromAction(session::clear);
    }
}
