package com.rallazo.app.ui.airport_maps_list;

/**
 * The title and subtitle shown above the airports of the indoor-maps list.
 */
public class MapListHeader {

    private final String title;
    private final String subtitle;

    public MapListHeader(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
