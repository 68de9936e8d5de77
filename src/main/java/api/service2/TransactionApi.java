package api.service2;

import java.util.List;

import pn.u_2;

import app.solmerix.SearchLocation;

public interface TransactionApi {
    /**
     * Keyed by consumer; the result is a List of SearchLocation.
     */
    u_2<List<SearchLocation>> fetchTransactions(final String consumer);
}
