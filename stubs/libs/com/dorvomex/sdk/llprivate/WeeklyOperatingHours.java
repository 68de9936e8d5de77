// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a point of interest's opening hours: groups of clauses.
package com.dorvomex.sdk.llprivate;

import java.util.List;

public class WeeklyOperatingHours {
    private final List<List<OperatingHoursClause>> clauses;

    public WeeklyOperatingHours(List<List<OperatingHoursClause>> clauses) {
        this.clauses = clauses;
    }

    public List<List<OperatingHoursClause>> getClauses() {
        return clauses;
    }
}
