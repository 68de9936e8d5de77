package app.decision;

import java.util.List;

/** Reason log whose tracked reasons are formatted but never stored. */
public class ConditionalReasonLog extends ReasonLog {
    // Full reasons are kept when no options are given or INCLUDE_REASONS is requested.
    public static ReasonLog create(List<DecideOption> decideOptions) {
        if (decideOptions == null || decideOptions.contains(DecideOption.INCLUDE_REASONS)) {
            return new ReasonLog();
        } else {
            return new ConditionalReasonLog();
        }
    }

    public static ReasonLog createDefault() {
        return create(null);
    }

    @Override
    public String addTrackedReason(String format, Object... args) {
        // The reason is formatted only to be returned. It is never added to trackedReasons, so
        // getAllReasons omits it.
        return String.format(format, args);
    }

    @Override
    public void merge(ReasonLog otherLog) {
        // Copies only the other log's plain reasons; its tracked reasons are dropped.
        reasons.addAll(otherLog.reasons);
    }
}
