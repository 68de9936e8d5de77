package app.sync2;

import pn.b_2;
import pn.u_2;

import app.profile4.Profile;

public interface SyncService {

    u_2<SyncResult> syncAccount(Profile profileSource);

    u_2<SyncResult> syncProfile();

    u_2<SyncResult> syncCards();

    u_2<SyncResult> syncOffers();

    u_2<SyncResult> syncTransactions();

    /**
     * Returns b_2, unlike the single-area methods, which yield u_2 of SyncResult.
     */
    b_2 syncAll();
}
