/*
 * Two session operations returning Completable: a direct check and a refresh that may skip it.
 */
package app.login;

import io.reactivex.Completable;

public interface SessionStatusSource {

    Completable getSessionState();

    Completable getSessionRefresh();
}
