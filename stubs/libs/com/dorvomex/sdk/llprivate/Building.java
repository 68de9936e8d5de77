// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): one structure (terminal, concourse) of a venue and its levels.
package com.dorvomex.sdk.llprivate;

import java.util.ArrayList;
import java.util.List;

public class Building {
    private final String id;
    private final List<Level> levels = new ArrayList<>();

    public Building(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The building's levels; the venue data reader adds them once each level knows its building. */
    public List<Level> getLevels() {
        return levels;
    }

    @Override
    public String toString() {
        return id;
    }
}
