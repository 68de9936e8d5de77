/*
 * Holds a UserDetailsSource and a SchedulerExecutor received through constructor injection; it
 * declares no operations of its own.
 */
package app.login;

import javax.inject.Inject;

import app.auth4.UserDetailsSource;
import scheduler.SchedulerExecutor;

public class UserDetailsLoader {

	private final UserDetailsSource remoteSource;

	private final SchedulerExecutor localStore;

	@Inject
	public UserDetailsLoader(UserDetailsSource remoteSource, SchedulerExecutor localStore) {
		this.remoteSource = remoteSource;
		this.localStore = localStore;
	}
}
