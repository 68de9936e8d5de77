package app.clock;

import io.reactivex.Single;

public interface TimestampSource {
    /**
     * Returns the timestamp wrapped in Single rather than as a plain long.
     */
    Single<Long> getTimestamp();
}
