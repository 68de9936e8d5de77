package app.time;

import java.lang.reflect.Type;

/**
 * Components that convert from a JSON to its object representation
 */
public interface JsonParser {
    <T> T fromJson(String json, Type classe);
}
