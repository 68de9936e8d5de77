package app.clock;

import pn.u_2;

public interface TimestampSource {
    /**
     * Returns the timestamp wrapped in u_2 rather than as a plain long.
     */
    u_2<Long> getTimestamp();
}
