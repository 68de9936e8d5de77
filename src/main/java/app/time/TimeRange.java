package app.time;

/**
 * Represents a time range.
 */
public interface TimeRange {

    /**
     * Gets the start of the time range.
     *
     * @return The start time of the time range.
     */
    long getStart();

    /**
     * Gets the end of the time range.
     *
     * @return The end time of the time range.
     */
    long getEnd();
}
