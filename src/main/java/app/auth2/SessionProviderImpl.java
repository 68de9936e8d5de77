package app.auth2;

import androidx.annotation.NonNull;

import com.rallazo.domain.executor.MissingTokenException;

import api.service.ProductService;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.auth4.UserTokenStorage;

import app.config5.Contract;

import app.profile4.AuthToken;

import pn.o_2;
import pn.p_2;
import pn.q_2;

import vn.g_2;

@SuppressWarnings("WeakerAccess")
@Singleton
public class SessionProviderImpl implements SessionProvider {

	private final ProductService tokenService;
	private final Contract sessionMapper;
	private final UserTokenStorage guestProvider;
	/**
	 * Not final, because onSessionEvent replaces it and refreshedSession reads the field anew on
	 * each call.
	 */
	private p_2<AuthToken> sessionStream;

	@Inject
	public SessionProviderImpl(@NonNull ProductService tokenService,
							   @NonNull Contract sessionMapper,
							   @NonNull UserTokenStorage guestProvider) {
		this.tokenService = tokenService;
		this.sessionMapper = sessionMapper;
		this.guestProvider = guestProvider;

		// Built once here; as a @Singleton this stream is shared by every caller until
		// onSessionEvent replaces it.
		this.sessionStream = loadSession();
	}

	@SuppressWarnings("unchecked")
	private q_2<? extends AuthToken> refreshedSession() {
		return sessionStream.A(notification -> onSessionEvent(notification));
	}

	private p_2<AuthToken> loadSession() {
		return tokenService.watchProducts().E(sessionMapper::toAuthToken).q0().U0(1);
	}

	// Reload the shared session stream once the current one has terminated
	private void onSessionEvent(o_2 notification) throws Exception {
		if (notification.f() || notification.e()) {
			sessionStream = loadSession();
		}
	}

	/**
	 * Only MissingTokenException falls back to guestProvider's token; any other error is handed to
	 * p_2.K unchanged.
	 */
	private q_2 recoverFromError(Throwable error) throws Exception {
		if (error instanceof MissingTokenException) {
			return fallbackSession();
		}
		return p_2.K(error);
	}

	/**
	 * A MissingTokenException from guestProvider falls back once more, to the shared
	 * sessionStream.
	 */
	private q_2 recoverWithSession(Throwable error) throws Exception {
		if (error instanceof MissingTokenException) {
			return refreshedSession();
		}
		return p_2.K(error);
	}

	@Override
	public p_2<AuthToken> observeSession() {
		// Fallback order: sessionMapper's token, then guestProvider's token, then sessionStream.
		return sessionMapper.observeAuthToken().n0(errorHandler());
	}

	private g_2<Throwable, q_2<? extends AuthToken>> errorHandler() {
		return error -> recoverFromError(error);
	}

	@SuppressWarnings("unchecked")
	private q_2<? extends AuthToken> fallbackSession() {
		return guestProvider.observeToken().n0(error -> recoverWithSession(error));
	}

}
