/*
 * Callback interface whose single method is handed a SearchEvent result.
 */
package app.grab;

import app.grab.airport.SearchEvent;

public interface ResultHandler {
    void onResult(final SearchEvent data);
}
