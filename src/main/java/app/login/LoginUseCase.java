/*
 * Logs a user in. It refuses early while FailedLoginTracker reports a lockout; otherwise it
 * authenticates through ProductService. On success it stores the Profile and the UserDetails
 * derived from it, then syncs the account through SyncService and emits the profile. Failures
 * become LoginError values, and only credential and wrong-app errors count toward lockout.
 */
package app.login;

import com.rallazo.domain.AuthenticationException;
import com.rallazo.domain.AuthenticationWrongAppException;
import com.rallazo.domain.model.LoginError;

import javax.inject.Inject;

import api.service.ProductService;
import app.profile4.Profile;
import app.profile4.UserDetails;
import app.sync2.SyncResult;
import app.sync2.SyncService;
import app.time.TimeRange;
import app.usecase.FailedLoginTracker;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import storage.ProfileSecureStorage;
import store.ModelStore;

public class LoginUseCase {

	private final ProductService authService;

	private final ProfileSecureStorage tokenStore;

	private final ModelStore userDetailsStore;

	private final FailedLoginTracker lockoutPolicy;

	private final TimeRange clock;

	private final SyncService profileLoader;

	@Inject
	public LoginUseCase(ProductService authService,
						ProfileSecureStorage tokenStore,
						ModelStore userDetailsStore,
						FailedLoginTracker lockoutPolicy,
						SyncService profileLoader,
						TimeRange clock) {
		this.authService = authService;
		this.tokenStore = tokenStore;
		this.userDetailsStore = userDetailsStore;
		this.lockoutPolicy = lockoutPolicy;
		this.profileLoader = profileLoader;
        this.clock = clock;
	}

	public Single<Profile> login(final String email, final String password) {
		// The time is read once per call and used both for the lock check and for recording any
		// failure, so a failure is stamped with the call time, not with when it arrived.
		final long now = clock.getStart();
		if (lockoutPolicy.isLocked(now)) {
			return Single.error(new LoginError(LoginError.Type.LOCKED_OUT));
		}
		// doOnSuccess runs before the sync, so the session is stored even when the sync fails
		// afterwards. An exception while storing becomes an OTHER error.
		return authService.findProducts(email, password)
				.doOnSuccess((profile) -> persistSession(profile))
				.flatMap((profile) -> loadDetails(profile))
				.onErrorResumeNext((Throwable t) -> mapLoginError(now, t));
	}

	private void persistSession(final Profile profile) throws Exception {
        tokenStore.save(profile);
        final UserDetails details = UserDetails.fromAuthSession(profile);
        // Readers must use the same key string to find these details.
        userDetailsStore.save(details, "KEY_USER_DETAILS");
    }

    private SingleSource<Profile> mapLoginError(long now, Throwable t) throws Exception {
		// A LoginError raised earlier passes through unwrapped. Unrecognised errors become OTHER
		// and do not count toward lockout.
		if (t instanceof AuthenticationException) {
            lockoutPolicy.recordFailure(now);
            return Single.error(new LoginError(LoginError.Type.CREDENTIALS, t));
        } else if (t instanceof AuthenticationWrongAppException) {
            lockoutPolicy.recordFailure(now);
            return Single.error(new LoginError(LoginError.Type.WRONG_APP, t));
        } else if (t instanceof LoginError) {
			return Single.error(t);
        } else {
            return Single.error(new LoginError(LoginError.Type.OTHER, t));
        }
	}

	private Single<Profile> loadDetails(final Profile profile) throws Exception {
		return profileLoader
				.syncAccount(profile)
				.map((result) -> attachDetails(profile, result));
	}

	/**
	 * The sync result is discarded, so the profile is emitted only once the sync succeeds.
	 */
	private static  Profile attachDetails(final Profile profile, SyncResult result) throws Exception {
		return profile;
	}
}
