/*
 * Collects reason strings, each built with String.format, in two lists: plain and tracked. merge
 * appends another log's two lists onto this one's. getAllReasons returns a fresh list with plain
 * reasons first, then tracked ones. ConditionalReasonLog returns tracked reasons without storing
 * them.
 */
package app.decision;

import java.util.ArrayList;
import java.util.List;

public class ReasonLog {
    protected final List<String> reasons = new ArrayList<>();
    protected final List<String> trackedReasons = new ArrayList<>();

    public void addReason(String format, Object... args) {
        String reason = String.format(format, args);
        reasons.add(reason);
    }

    public String addTrackedReason(String format, Object... args) {
        String reason = String.format(format, args);
        trackedReasons.add(reason);
        return reason;
    }

    public void merge(ReasonLog otherLog) {
        reasons.addAll(otherLog.reasons);
        trackedReasons.addAll(otherLog.trackedReasons);
    }

    public List<String> getAllReasons() {
        List<String> result = new ArrayList<>(reasons);
        result.addAll(trackedReasons);
        return result;
    }
}
