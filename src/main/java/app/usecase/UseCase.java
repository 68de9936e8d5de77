package app.usecase;

import io.reactivex.Completable;

/**
 * Common shape for use cases that expose one parameterless action.
 */
public interface UseCase {

    /**
     * Performs an action
     */
    Completable execute();
}
