// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): OperatingHours, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.maps.model;

import java.util.List;

/**
 * One group of opening-hours clauses of a point of interest, e.g. the hours of some days of the
 * week.
 */
public class OperatingHours {

    private final List<OperatingHoursClause> clauses;

    public OperatingHours(List<OperatingHoursClause> clauses) {
        this.clauses = clauses;
    }

    public List<OperatingHoursClause> getClauses() {
        return clauses;
    }
}
