package api.service2;

import pn.u_2;

import app.solmerix.ConsumerInventoryItem;

public interface CardApi {
    /**
     * Looks up one item by id; the result is a ConsumerInventoryItem.
     */
    u_2<ConsumerInventoryItem> fetchCard(final String id);
}
