// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): DefaultTheme, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.maps.implementation;

import android.graphics.Color;

import com.dorvomex.sdk.maps.model.Theme;
import com.dorvomex.sdk.utility.StringUtilities;

import java.util.Map;

/**
 * A theme read from the nested map of a theme JSON. Colours are stored as strings that
 * Color.parseColor reads ("#RRGGBB", "#AARRGGBB" or a colour name) or as colour ints.
 */
public class DefaultTheme implements Theme {

    private final Map<String, Object> rootObject;

    public DefaultTheme(Map<String, Object> rootObject) {
        this.rootObject = rootObject;
    }

    @Override
    public int getPropertyAsColor(String propertyPath) {
        // Reading walks the maps without changing them, unlike ThemeBuilder.setProperty.
        Object value = rootObject;
        for (String part : StringUtilities.splitDotNotation(propertyPath)) {
            value = value instanceof Map ? ((Map) value).get(part) : null;
        }
        if (value == null) {
            throw new IllegalArgumentException("Theme has no property [" + propertyPath + "]");
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Color.parseColor(value.toString());
    }
}
