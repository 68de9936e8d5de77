/*
 * Maps a string key to a Completable for callers to subscribe to.
 */
package app.usecase;

import io.reactivex.Completable;

public interface KeyedActionUseCase {

    Completable performKeyed(String key);
}
