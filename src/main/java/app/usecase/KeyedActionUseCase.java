package app.usecase;

import pn.b_2;

/**
 * Same single-action shape as UseCase, selected by a key.
 */
public interface KeyedActionUseCase {

    b_2 performKeyed(String key);
}
