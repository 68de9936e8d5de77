package api.service;

import app.inventory.Allocation;
import pn.u_2;

public interface ItemSource {
    /**
     * Takes no arguments. The result is a u_2 of Allocation.
     */
    u_2<Allocation> fetchItems();
}
