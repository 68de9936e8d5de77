// Stand-in for the Optimizely SDK's ConfigParser: turns JSON text into objects and back.
package com.optimizely.ab.config.parser;

public interface ConfigParser {
    <T> T fromJson(String json, Class<T> clazz) throws JsonParseException;

    String toJson(Object src) throws JsonParseException;
}
