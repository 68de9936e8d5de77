/*
 * Fetches a list of SearchLocation for a consumer string through a Single.
 */
package api.service2;

import java.util.List;

import io.reactivex.Single;

import app.solmerix.SearchLocation;

public interface TransactionApi {
    Single<List<SearchLocation>> fetchTransactions(final String consumer);
}
