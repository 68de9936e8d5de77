/*
 * Fetches one ConsumerInventoryItem for an id, emitted through a Single.
 */
package api.service2;

import io.reactivex.Single;

import app.solmerix.ConsumerInventoryItem;

public interface CardApi {
    Single<ConsumerInventoryItem> fetchCard(final String id);
}
