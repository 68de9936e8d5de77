/*
 * Source of at most one device Location (a Maybe), plus a loaded flag.
 */
package app.inventory;

import android.location.Location;
import io.reactivex.Maybe;

public interface AirportSearchSource {

    Maybe<Location> getResults();

    boolean isLoaded();

}
