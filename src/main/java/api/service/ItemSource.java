package api.service;

import app.inventory.Allocation;
import io.reactivex.Single;

public interface ItemSource {
    /**
     * Takes no arguments. The result is a Single of Allocation.
     */
    Single<Allocation> fetchItems();
}
