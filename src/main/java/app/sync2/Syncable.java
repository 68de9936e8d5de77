/*
 * One sync step whose execute emits a SyncResult through a Single.
 */
package app.sync2;

import io.reactivex.Single;

public interface Syncable {
    Single<SyncResult> execute();
}
