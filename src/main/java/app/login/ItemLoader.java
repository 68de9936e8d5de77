/*
 * Looks up a single Outlet by integer id from AccessRepository.
 */
package app.login;

import javax.inject.Inject;

import app.booking.Outlet;
import io.reactivex.Maybe;
import repository.AccessRepository;
import scheduler.SchedulerExecutor;

public class ItemLoader {

    private final SchedulerExecutor settings;

    private final AccessRepository repository;

    @Inject
    public ItemLoader(SchedulerExecutor settings, AccessRepository repository) {
        this.settings = settings;
        this.repository = repository;
    }

    public Maybe<Outlet> loadItem(int itemId) {
        // singleElement completes empty when the stream ends without a value and errors if it
        // emits more than one. Work runs and is disposed on io, and results are delivered on the
        // main thread.
        return repository.observeById(itemId)
                .singleElement()
                .subscribeOn(settings.io())
                .unsubscribeOn(settings.io())
                .observeOn(settings.mainThread());

    }
}
