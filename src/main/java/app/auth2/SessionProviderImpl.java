/*
 * Supplies the auth token stream. Tokens come first from sessionMapper.observeAuthToken(). On a
 * MissingTokenException the stream falls back to guestProvider's token. If that token is missing
 * too, it falls back to a shared stream from tokenService, and each token that stream emits is
 * saved through sessionMapper. The shared stream is built in the constructor and rebuilt after it
 * completes or errors, so later fallbacks get a fresh one. Errors of any other type pass through
 * unchanged.
 */
package app.auth2;

import androidx.annotation.NonNull;

import com.rallazo.domain.executor.MissingTokenException;

import api.service.ProductService;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.auth4.UserTokenStorage;

import app.config5.Contract;

import app.profile4.AuthToken;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

@SuppressWarnings("WeakerAccess")
@Singleton
public class SessionProviderImpl implements SessionProvider {

	private final ProductService tokenService;
	private final Contract sessionMapper;
	private final UserTokenStorage guestProvider;
	/**
	 * This is not final because onSessionEvent replaces it once a subscription made through
	 * refreshedSession sees it terminate.
	 */
	private Observable<AuthToken> sessionStream;

	@Inject
	public SessionProviderImpl(@NonNull ProductService tokenService,
							   @NonNull Contract sessionMapper,
							   @NonNull UserTokenStorage guestProvider) {
		this.tokenService = tokenService;
		this.sessionMapper = sessionMapper;
		this.guestProvider = guestProvider;

		this.sessionStream = loadSession();
	}

	@SuppressWarnings("unchecked")
	private ObservableSource<? extends AuthToken> refreshedSession() {
		// doOnEach sees every notification, so a terminal one swaps in a new stream for the next
		// caller. The current subscriber still receives that completion or error.
		return sessionStream.doOnEach(notification -> onSessionEvent(notification));
	}

	private Observable<AuthToken> loadSession() {
		// publish().autoConnect(1) lets all subscribers share one watchProducts call, connecting
		// on the first subscription. saveToken runs for each token before subscribers receive it.
		return tokenService.watchProducts().doOnNext(sessionMapper::saveToken).publish().autoConnect(1);
	}

	// Reload the shared session stream once the current one has terminated
	private void onSessionEvent(Notification notification) throws Exception {
		if (notification.isOnComplete() || notification.isOnError()) {
			sessionStream = loadSession();
		}
	}

	/**
	 * Only MissingTokenException falls back to guestProvider's token; any other error is handed to
	 * Observable.K unchanged.
	 */
	private ObservableSource recoverFromError(Throwable error) throws Exception {
		if (error instanceof MissingTokenException) {
			return fallbackSession();
		}
		return Observable.error(error);
	}

	/**
	 * This is the second-level fallback, used when the guest token is also missing: it switches to
	 * the shared refreshed session. Other errors propagate as Observable.error.
	 */
	private ObservableSource recoverWithSession(Throwable error) throws Exception {
		if (error instanceof MissingTokenException) {
			return refreshedSession();
		}
		return Observable.error(error);
	}

	@Override
	public Observable<AuthToken> observeSession() {
		return sessionMapper.observeAuthToken().onErrorResumeNext(errorHandler());
	}

	private Function<Throwable, ObservableSource<? extends AuthToken>> errorHandler() {
		return error -> recoverFromError(error);
	}

	@SuppressWarnings("unchecked")
	private ObservableSource<? extends AuthToken> fallbackSession() {
		// An error from the guest token stream goes to recoverWithSession, not recoverFromError,
		// so a missing token here cannot loop back to the guest source.
		return guestProvider.observeToken().onErrorResumeNext((Throwable error) -> recoverWithSession(error));
	}

}
