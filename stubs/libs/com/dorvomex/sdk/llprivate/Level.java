// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): one floor of a building. Levels are equal when their ids are.
package com.dorvomex.sdk.llprivate;

public class Level {
    private final String id;
    private final String name;
    private final String details;
    private final int ordinal;
    private final Building building;

    public Level(String id, String name, String details, int ordinal, Building building) {
        this.id = id;
        this.name = name;
        this.details = details;
        this.ordinal = ordinal;
        this.building = building;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public Building getBuilding() {
        return building;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Level && id.equals(((Level) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
