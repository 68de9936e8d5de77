package app.auth4;

/**
 * A part of the app whose first launch is remembered, under its own preference key.
 */
public enum AppSection {
    LOGIN("first_launch_login"),
    MAPS("first_launch_maps");

    private final String key;

    AppSection(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
