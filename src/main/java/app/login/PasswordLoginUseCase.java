/*
 * Password-only login: it checks the lockout, authenticates through ProductService, stores the
 * password on success and signals completion without a value.
 */
package app.login;

import com.rallazo.domain.AuthenticationException;
import com.rallazo.domain.model.LoginError;

import javax.inject.Inject;

import api.service.ProductService;
import app.profile4.Profile;
import app.usecase.FailedLoginTracker;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import cache.PasswordStorage;

public class PasswordLoginUseCase {

	private final PasswordStorage passwordStore;

	private final ProductService authService;

	private final FailedLoginTracker lockout;

	@Inject
	PasswordLoginUseCase(ProductService authService,
						 FailedLoginTracker lockout,
						 PasswordStorage passwordStore) {
		this.authService = authService;
		this.passwordStore = passwordStore;
		this.lockout = lockout;
	}

	public Completable loginWithPassword(String email, String password) {
		// While locked, authService is never called and the reason is LOCKED_OUT, as in LoginUseCase.
		if (lockout.isLocked(System.currentTimeMillis())) {
			return Completable.error(new LoginError(LoginError.Type.LOCKED_OUT));
		}
		// onErrorResumeNext sits before ignoreElement, so mapped LoginErrors reach the subscriber.
		// A failure inside savePassword is mapped too and ends up as OTHER.
		return authService.findProducts(email, password)
				.doOnSuccess((profile) -> savePassword(password, profile))
				.onErrorResumeNext(this::mapError)
				.ignoreElement();
	}

	/**
	 * Only AuthenticationException records a failure, stamped with System.currentTimeMillis.
	 */
	private SingleSource mapError(Throwable t) throws Exception {
		if (t instanceof AuthenticationException) {
			lockout.recordFailure(System.currentTimeMillis());
			return Single.error(new LoginError(LoginError.Type.CREDENTIALS, t));
		} else {
			return Single.error(new LoginError(LoginError.Type.OTHER, t));
		}
	}

	/**
	 * The profile is not used; the password is stored as given under a fixed key.
	 */
	private void savePassword(final String password, final Profile profileResponse) throws Exception {
		passwordStore.save(password, "KEY_USER_PASSWORD");
	}
}
