// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): WeeklyOperatingHours, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.maps.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The opening hours of a point of interest for a week: a list of clause groups, read from a JSON
 * array of arrays of clauses, e.g. [[Mon 9-5], [Tue 9-5, Wed 10-2]].
 */
public class WeeklyOperatingHours {

    private final List<OperatingHours> operatingHours = new ArrayList<>();

    public List<OperatingHours> getOperatingHours() {
        return operatingHours;
    }

    /**
     * Read-only adapter: write always throws IOException.
     */
    public static class WeeklyOperatingHoursDeserializer extends TypeAdapter<WeeklyOperatingHours> {

        private final OperatingHoursClause.OperatingHoursClauseDeserializer clauseDeserializer =
                new OperatingHoursClause.OperatingHoursClauseDeserializer();

        @Override
        public void write(JsonWriter out, WeeklyOperatingHours value) throws IOException {
            throw new IOException("Shouldn't get here");
        }

        @Override
        public WeeklyOperatingHours read(JsonReader reader) throws IOException {
            WeeklyOperatingHours weeklyOperatingHours = new WeeklyOperatingHours();
            reader.beginArray();
            while (reader.hasNext()) {
                List<OperatingHoursClause> clauses = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    clauses.add(clauseDeserializer.read(reader));
                }
                reader.endArray();
                weeklyOperatingHours.operatingHours.add(new OperatingHours(clauses));
            }
            reader.endArray();
            return weeklyOperatingHours;
        }
    }
}
