package app.storage;

import app.faq.FaqWrapper;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Keeps the last FAQ that was fetched.
 */
public interface FaqStorage {

    Single<FaqWrapper> load();

    Completable save(FaqWrapper wrapper);
}
