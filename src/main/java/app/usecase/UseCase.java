package app.usecase;

import pn.b_2;

/**
 * Common shape for use cases that expose one parameterless action.
 */
public interface UseCase {

    /**
     * Performs an action
     */
    b_2 execute();
}
