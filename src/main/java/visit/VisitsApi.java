package visit;

import http.GetEndpoint;
import http.HeaderValues;

import model.VisitHistoryDto;
import async.AsyncResult;

import java.util.List;

/**
 * Fetches the visit history list and sends the Token header with the request.
 */
public interface VisitsApi {
    @HeaderValues("Token: true")
    @GetEndpoint("/rallazo/v1/consumer/visits")
    AsyncResult<List<VisitHistoryDto>> getVisits();
}
