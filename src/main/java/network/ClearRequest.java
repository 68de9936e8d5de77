/*
 * Single-method contract whose clear() signals completion or failure through an RxJava
 * Completable.
 */
package network;

import io.reactivex.Completable;

public interface ClearRequest {
    Completable clear();
}
