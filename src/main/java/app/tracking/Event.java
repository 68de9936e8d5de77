package app.tracking;

import com.urbanairship.json.JsonException;

/**
 * An analytics event as it is stored: its type, id, time and its data serialized for a session.
 */
public abstract class Event {

    public abstract String getType();

    public abstract String getEventId();

    public abstract String getTime();

    public abstract String toJson(String sessionId) throws JsonException;
}
