package app.usecase;

import javax.inject.Inject;

import pn.b_2;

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
    public b_2 clearSession() {
        return b_2.r(session::clear);
    }
}
