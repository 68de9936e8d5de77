/*
 * Gives a VisitHistory list in a Maybe, which may complete without any list.
 */
package api.service;

import java.util.List;

import app.inventory.VisitHistory;
import io.reactivex.Maybe;

public interface StatusService {

    Maybe<List<VisitHistory>> listStatuses();
}
