/*
 * Declares a single source of AuthToken values delivered as an RxJava Observable.
 */
package app.auth2;

import io.reactivex.Observable;

import app.profile4.AuthToken;

public interface SessionProvider {

	Observable<AuthToken> observeSession();
}
