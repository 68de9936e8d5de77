package app.time;

/**
 * Converts objects to a JSON representation
 */
public interface JsonSerializer {
    /**
     * Accepts any object and returns its whole representation as one JSON string.
     */
    String toJson(Object src);
}
