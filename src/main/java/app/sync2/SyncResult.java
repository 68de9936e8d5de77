/*
 * Either-based result for a sync, with a Boolean on the left for success and a SyncException on
 * the right for failure; each factory fills one side and leaves the other null.
 */
package app.sync2;

import com.rallazo.domain.sync.SyncException;

import functional.Either;

/**
 * Result type for sync operations
 */
public class SyncResult extends Either<Boolean, SyncException> {

    private SyncResult(final Boolean left, final SyncException right) {
        super(left, right);
    }

    public static SyncResult failure(SyncException error) {
        return new SyncResult(null, error);
    }

    public static SyncResult success(boolean value) {
        return new SyncResult(value, null);
    }

    public SyncException getError() {
        return right;
    }

    public boolean hasError() {
        return getError() != null;
    }

    /**
     * Returns false for a failure, whose left is null, and also for success(false).
     */
    public boolean getValue() {
        Boolean value = left;
        return value != null && value;
    }

    public boolean isSuccess() {
        return !hasError();
    }
}
