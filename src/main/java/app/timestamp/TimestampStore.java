/*
 * Holds one last timestamp; the getter returns a boxed Long while the setter takes a primitive
 * long.
 */
package app.timestamp;

public interface TimestampStore {

    Long getLastTimestamp();

    void setLastTimestamp(long value);

}
