/*
 * Holds one opening-hours entry for a day, both as numeric hour and minute values and as
 * ready-made text. The nested Gson TypeAdapter reads one JSON object into a new clause. It matches
 * each known key to its field and skips the rest. Writing is not supported.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OperatingHoursClause {

    private String hours;
    /**
     * The hour and minute fields are primitives, so a missing key leaves 0, which looks the same
     * as a real midnight or zero-minute value.
     */
    private int startHour;
    private int endHour;
    private int startMinute;
    private int endMinute;
    /**
     * The text fields are null when their keys are absent; they are stored as given and not built
     * from the numeric fields.
     */
    private String startTime;
    private String endTime;
    private String day;

    public String getHours() {
        return hours;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDay() {
        return day;
    }

    public static class OperatingHoursClauseDeserializer extends TypeAdapter<OperatingHoursClause> {

        @Override
        public void write(final JsonWriter out, final OperatingHoursClause value) throws IOException {
            // Serialization is not supported; writing a clause through Gson throws here.
            throw new IOException("Shouldn't get here");
        }

        @Override
        public OperatingHoursClause read(final JsonReader reader) throws IOException {
            OperatingHoursClause hoursClause = new OperatingHoursClause();
            reader.beginObject();
            while (reader.hasNext()) {
                // Keys are taken in any order, and a repeated key overwrites the earlier value. A
                // JSON null on a handled key makes the next* call throw.
                switch (reader.nextName()) {
                    case "day":
                        hoursClause.day = reader.nextString();
                        break;
                    case "startHour":
                        // Gson's nextInt also accepts a quoted number, so "9" and 9 both give 9. A
                        // fractional value such as 9.5 throws NumberFormatException.
                        hoursClause.startHour = reader.nextInt();
                        break;
                    case "endHour":
                        hoursClause.endHour = reader.nextInt();
                        break;
                    case "startMinute":
                        hoursClause.startMinute = reader.nextInt();
                        break;
                    case "endMinute":
                        hoursClause.endMinute = reader.nextInt();
                        break;
                    case "startTime":
                        hoursClause.startTime = reader.nextString();
                        break;
                    case "endTime":
                        hoursClause.endTime = reader.nextString();
                        break;
                    case "hours":
                        hoursClause.hours = reader.nextString();
                        break;
                    default:
                        // Unknown keys are skipped with their whole value so the loop stays on the
                        // next name.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

            return hoursClause;
        }
    }
}
