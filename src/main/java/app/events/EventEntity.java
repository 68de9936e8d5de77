/*
 * Holds one tracked event in storable form: its type, event id, time, serialized data as a
 * JsonValue, session id and byte size, plus a numeric id. create turns an Event and a session id
 * into such an entity, and equals, hashCode and toString all work over the same seven fields.
 * EventPayload separately pairs an id and name with a JSON payload.
 */
package app.events;

import androidx.core.util.ObjectsCompat;

import app.tracking.Event;

import com.urbanairship.json.JsonException;

import java.nio.charset.StandardCharsets;

import com.urbanairship.json.JsonValue;

public class EventEntity {
    /**
     * Not set by the constructor or create, so it stays 0 until assigned, yet it still takes part
     * in equals and hashCode.
     */
    public int id;
    public String type;
    public String eventId;
    public String time;
    public JsonValue data;
    public String sessionId;
    /**
     * Counts bytes, not characters: a 10-character string with one two-byte character gives 11.
     */
    public int eventSize;

    public static class EventPayload {
        public EventPayload(int id, String name, JsonValue payload) {
            this.id = id;
            this.name = name;
            this.payload = payload;
        }

        public int id;
        public String name;
        public JsonValue payload;
    }

    EventEntity(String type, String id, String time, JsonValue data, String sessionId, int size) {
        this.type = type;
        this.eventId = id;
        this.time = time;
        this.data = data;
        this.sessionId = sessionId;
        this.eventSize = size;
    }

    public static EventEntity create(Event event, String sessionId) throws JsonException {
        // The event size is the UTF-8 byte length of the serialized event data
        String dataJson = event.toJson(sessionId);
        // Malformed JSON makes parseString throw JsonException, which create passes to its caller,
        // so no entity is built.
        JsonValue data = JsonValue.parseString(dataJson);
        return new EventEntity(
                event.getType(),
                event.getEventId(),
                event.getTime(),
                data,
                sessionId,
                dataJson.getBytes(StandardCharsets.UTF_8).length);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals an
        // EventEntity.
        if (o == null || getClass() != o.getClass()) return false;
        EventEntity event = (EventEntity) o;
        return id == event.id &&
                eventSize == event.eventSize &&
                ObjectsCompat.equals(type, event.type) &&
                ObjectsCompat.equals(eventId, event.eventId) &&
                ObjectsCompat.equals(time, event.time) &&
                ObjectsCompat.equals(data, event.data) &&
                ObjectsCompat.equals(sessionId, event.sessionId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal entities always get equal hashes.
        return ObjectsCompat.hash(id, type, eventId, time, data, sessionId, eventSize);
    }

    @Override
    public String toString() {
        // data must be non-null here, since toString is called on it directly, while the other
        // fields print null as text.
        return "EventEntity{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", eventId='" + eventId + '\'' +
                ", time=" + time +
                ", data='" + data.toString() + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", eventSize=" + eventSize +
                '}';
    }
}
