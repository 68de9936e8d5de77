/*
 * Runs a session check and persists allocations. getSessionState runs the check directly.
 * getSessionRefresh first reads the stored Allocation and runs the check only when none is stored
 * or it is at least a day old. A check calls SessionCheckUseCase and, on true, fetches allocations
 * from ItemSource. It then checks again and, on true, saves them to AllocationRepository.
 */
package app.login;

import javax.inject.Inject;

import api.service.ItemSource;
import app.auth4.AllocationRepository;
import app.inventory.Allocation;
import app.usecase.SessionCheckUseCase;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import scheduler.SchedulerExecutor;

public class SessionStatusRepository implements SessionStatusSource {

    private final ItemSource accountStore;

    private final AllocationRepository remoteSource;

    private final SessionCheckUseCase refresher;

    private final SchedulerExecutor settings;

    @Inject
    public SessionStatusRepository(
            ItemSource accountStore,
            AllocationRepository remoteSource,
            SessionCheckUseCase refresher,
            SchedulerExecutor settings) {
        this.accountStore = accountStore;
        this.remoteSource = remoteSource;
        this.refresher = refresher;
        this.settings = settings;
    }

    @Override
    public Completable getSessionState() {
        return buildSessionCheck();
    }

    @Override
    public Completable getSessionRefresh() {
        // Remote allocations less than one day old yield Completable.complete() instead of a new session check.
        return remoteSource.get()
                .subscribeOn(settings.io())
                .unsubscribeOn(settings.io())
                .switchIfEmpty(buildSessionCheck().toMaybe())
                .flatMapCompletable(allocations -> resolveSession(allocations));
    }

    private Completable buildSessionCheck() {
        // A false check is filtered out, so the Completable completes without fetching or saving
        // anything.
        return refresher.checkSessionAsync()
                .filter(b -> passIfTrue(b))
                .flatMapCompletable(b -> refreshOnChange(b));
    }

    private CompletableSource resolveSession(Allocation allocations) throws Exception {
        // daysSinceCreation of 0 completes at once, while 1 or more reruns the check on the
        // computation scheduler.
        return hasActiveEntries(allocations)
                ? buildSessionCheck().subscribeOn(settings.computation())
                : Completable.complete();
    }

    private CompletableSource refreshOnChange(Boolean changed) throws Exception {
        // changed is true here because of the filter above, and the value is not used.
        return checkSession();
    }

    private Completable checkSession() {
        return accountStore.fetchItems()
                .flatMapCompletable(allocations -> refreshSession(allocations));
    }

    private CompletableSource refreshSession(Allocation allocations) throws Exception {
        // The second check must also return true before the fetched allocations are saved.
        return refresher.checkSessionAsync()
                .filter(b -> passIfTrueRefresh(b))
                .flatMapCompletable(b -> fetchRemoteSession(allocations, b));
    }

    private boolean hasActiveEntries(Allocation allocations) {
        return allocations.getDaysSinceCreation() >= 1;
    }

    private static boolean passIfTrue(Boolean b) throws Exception {
        return b;
    }

    private static boolean passIfTrueRefresh(Boolean b) throws Exception {
        return b;
    }

    private CompletableSource fetchRemoteSession(Allocation allocations, Boolean b) throws Exception {
        // The flag is ignored; only the fetched allocations are saved.
        return remoteSource.save(allocations);
    }

}
