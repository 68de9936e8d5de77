package com.dorvomex.sdk.maps.implementation;

import android.graphics.Color;

import com.dorvomex.sdk.maps.model.Theme;
import com.dorvomex.sdk.utility.MapUtilities;
import com.dorvomex.sdk.utility.StringUtilities;

import java.util.List;
import java.util.Map;

/**
 * A theme read from the nested map of a theme JSON. Colours are stored as strings that
 * Color.parseColor reads ("#RRGGBB", "#AARRGGBB" or a colour name).
 */
public class DefaultTheme implements Theme {

    private final Map<String, Object> rootObject;

    public DefaultTheme(Map<String, Object> rootObject) {
        this.rootObject = rootObject;
    }

    @Override
    public int getPropertyAsColor(String propertyPath) {
        final List<String> propertyPathAsList = StringUtilities.splitDotNotation(propertyPath);
        final Map map = (Map) MapUtilities.findNode(propertyPathAsList, rootObject);
        final Object value = map.get(propertyPathAsList.get(0));
        if (value == null) {
            throw new IllegalArgumentException("Theme has no property [" + propertyPath + "]");
        }
        return Color.parseColor(value.toString());
    }
}
