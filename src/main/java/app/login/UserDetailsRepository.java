/*
 * Singleton that syncs transactions and then cards through SyncService and emits only the card
 * sync's SyncResult.
 */
package app.login;

import javax.inject.Singleton;

import app.sync2.SyncResult;
import app.sync2.SyncService;
import io.reactivex.Single;

@Singleton
public class UserDetailsRepository {

    private final SyncService repository;

    public UserDetailsRepository(SyncService repository) {
        this.repository = repository;
    }

    public Single<SyncResult> loadUserDetails() {
        // concat subscribes one after the other, so the card sync starts only after the
        // transactions succeed. An error in either fails the result, and lastOrError keeps the
        // final value.
        return Single.concat(
                repository.syncTransactions(),
                repository.syncCards())
                .lastOrError();
    }
}
