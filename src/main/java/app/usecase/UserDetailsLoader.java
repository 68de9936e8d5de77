/*
 * Emits the stored user details once per subscription, reading them when the stream is subscribed.
 */
package app.usecase;

import javax.inject.Inject;

import io.reactivex.Observable;

import store.ModelStore;

import app.profile4.UserDetails;

public class UserDetailsLoader {

    private final ModelStore storage;

    @Inject
    public UserDetailsLoader(ModelStore storage) {
        this.storage = storage;
    }

    /**
     * A missing entry yields an empty UserDetails rather than null, which fromCallable would turn
     * into an error.
     */
    private UserDetails loadUserDetails() throws Exception {
        final UserDetails result = storage.read("KEY_USER_DETAILS");
        return result == null
                ? new UserDetails()
                : result;
    }

    public Observable<UserDetails> userDetails() {
        return Observable.fromCallable(this::loadUserDetails);
    }
}
