/*
 * Contract whose execute() reports only completion or failure, with no value, as an RxJava
 * Completable.
 */
package network;

import io.reactivex.Completable;

public interface ExecutableRequest {
    Completable execute();
}
