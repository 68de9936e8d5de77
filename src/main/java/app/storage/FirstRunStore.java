package app.storage;

import javax.inject.Named;

import cache.LocationStore;
import settings.FirstRunRepository;

public class FirstRunStore implements FirstRunRepository {
    private final LocationStore<Boolean> store;
    private final String firstRunKey;

    public FirstRunStore(LocationStore<Boolean> store,
                         @Named("FIRST_RUN_OF_APP_STORAGE_KEY") String firstRunKey) {
        this.store = store;
        this.firstRunKey = firstRunKey;
    }

    /**
     * A missing key counts as a first run. Only a stored true returns false, and markFirstRunDone is
     * what stores it.
     */
    @Override
    public boolean isFirstRun() {
        Boolean value = store.get(firstRunKey);
        return value == null || !value;
    }

    @Override
    public void markFirstRunDone() {
        store.put(true, firstRunKey);
    }
}
