package app.sync2;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.profile4.Profile;

public interface SyncService {

    Single<SyncResult> syncAccount(Profile profileSource);

    Single<SyncResult> syncProfile();

    Single<SyncResult> syncCards();

    Single<SyncResult> syncOffers();

    Single<SyncResult> syncTransactions();

    /**
     * Returns Completable, unlike the single-area methods, which yield Single of SyncResult.
     */
    Completable syncAll();
}
