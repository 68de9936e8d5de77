/*
 * A query parameter map; withKeyword stores the value under "keyword" and returns the same map for
 * chaining.
 */
package app.airports;

import java.util.HashMap;

public class QueryParams extends HashMap<String, Object> {

    public QueryParams withKeyword(final String keyword) {
        this.put("keyword", keyword);
        return this;
    }
}
