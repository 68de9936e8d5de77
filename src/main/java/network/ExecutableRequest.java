package network;

import rx.Completable;

public interface ExecutableRequest {
    /**
     * Completion or failure is reported through the returned Completable.
     */
    Completable execute();
}
