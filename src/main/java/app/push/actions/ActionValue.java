package app.push.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.urbanairship.actions.ActionValueException;
import com.urbanairship.json.JsonException;

import com.urbanairship.json.JsonList;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.JsonValue;

/**
 * Wraps one JsonValue value. The field is never null, because the constructor substitutes JsonValue.NULL for
 * null.
 */
public class ActionValue implements JsonSerializable, Parcelable {

    @Override
    public boolean equals(Object o) {
        // Compares only the wrapped values; no null check is needed since value is never null.
        if (o instanceof ActionValue) {
            ActionValue other = (ActionValue) o;
            return value.equals(other.value);
        } else {
            return false;
        }
    }

    /**
     * Wraps the object into an ActionValue.
     *
     * @param value An object.
     * @return An ActionValue representation of the value.
     * @throws ActionValueException if the value is an invalid ActionValue object.
     */
    public static ActionValue wrap(Object value) throws ActionValueException {
        try {
            // Any JsonException from JsonValue.wrap is rethrown as ActionValueException, with the input in
            // the message.
            return new ActionValue(JsonValue.wrap(value));
        } catch (JsonException ex) {
            throw new ActionValueException("Invalid ActionValue object: " + value, ex);
        }
    }

    /**
     * Creates an ActionValue from the string.
     *
     * @param value A string.
     * @return An ActionValue representation of the string.
     */
    public static ActionValue fromString(String value) {
        return new ActionValue(JsonValue.wrap(value));
    }

    /**
     * Default constructor.
     */
    public ActionValue() {
        // Same as passing JsonValue.NULL to the other constructor.
        this(JsonValue.NULL);
    }

    public ActionValue(JsonValue jsonValue) {
        // equals, hashCode and toString all rely on this never-null guarantee.
        this.value = jsonValue == null ? JsonValue.NULL : jsonValue;
    }

    /**
     * Gets the value as a map.
     *
     * @return The map.
     */
    public JsonMap getMap() {
        return this.value.optMap();
    }

    /**
     * Gets the value as a list.
     *
     * @return The list.
     */
    public JsonList getList() {
        return this.value.optList();
    }

    /**
     * Gets the string value or the given default.
     *
     * @param defaultValue The default value.
     * @return The string or the default provided.
     */
    public String getStringOrDefault(String defaultValue) {
        return value.getString(defaultValue);
    }

    /**
     * Gets the received string.
     *
     * @return The received string.
     */
    public String getString() {
        return value.getString();
    }

    /**
     * Returns the same instance that equals and hashCode use.
     */
    @Override
    public JsonValue toJsonValue() {
        return value;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    /**
     * Determines if the wrapped value is a null.
     *
     * @return <code>true</code> if the value is a null, otherwise
     * <code>false</code>.
     */
    public boolean isNull() {
        return value.isNull();
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with createFromParcel, which reads one parcelable of type JsonValue.
        dest.writeParcelable(value, flags);
    }

    public static final Parcelable.Creator<ActionValue> CREATOR = new Creator<ActionValue>() {
        @Override
        public ActionValue createFromParcel(Parcel source) {
            // If the read yields null, the constructor turns it into JsonValue.NULL.
            return new ActionValue(source.<JsonValue>readParcelable(JsonValue.class.getClassLoader()));
        }

        @Override
        public ActionValue[] newArray(int size) {
            return new ActionValue[size];
        }
    };

    /**
     * Final and assigned only in the constructor.
     */
    private final JsonValue value;
}
