// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): one clause of opening hours: a day (or day range) and its hours.
package com.dorvomex.sdk.llprivate;

public class OperatingHoursClause {
    private final String day;
    private final String hours;

    public OperatingHoursClause(String day, String hours) {
        this.day = day;
        this.hours = hours;
    }

    public String getDay() {
        return day;
    }

    public String getHours() {
        return hours;
    }
}
