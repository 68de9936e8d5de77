/*
 * A single-method source that hands callers a Completable from getAction.
 */
package app.config.remote;

import io.reactivex.Completable;

public interface ActionSource {

    Completable getAction();
}
