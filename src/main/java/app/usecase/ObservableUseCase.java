package app.usecase;

import np.a_2;

import pn.b_2;

/**
 * Adds nothing beyond the contract of its parent type.
 */
public interface ObservableUseCase extends a_2<b_2> {
}
