package com.rallazo.app.ui.airport_maps_list;

/**
 * One airport of the indoor-maps list: its code, which opens its map, and the title, description
 * and shortcut that its row shows.
 */
public class AirportItem {

    private final String code;
    private final String title;
    private final String description;
    private final String shortcut;

    public AirportItem(String code, String title, String description, String shortcut) {
        this.code = code;
        this.title = title;
        this.description = description;
        this.shortcut = shortcut;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getShortcut() {
        return shortcut;
    }
}
