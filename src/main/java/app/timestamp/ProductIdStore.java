package app.timestamp;

import javax.inject.Inject;

import storage.KeyValueStore;

/**
 * The product id last found by a product search, kept in the app's key-value store.
 */
public final class ProductIdStore implements TimestampStore {

    private static final String KEY = "KEY_LAST_PRODUCT_ID";
    private static final long NONE = -1L;

    private final KeyValueStore store;

    @Inject
    public ProductIdStore(KeyValueStore store) {
        this.store = store;
    }

    @Override
    public Long getLastTimestamp() {
        long value = store.getLong(KEY, NONE);
        return value == NONE ? null : value;
    }

    @Override
    public void setLastTimestamp(long value) {
        store.putLong(KEY, value);
    }
}
