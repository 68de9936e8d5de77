/*
 * Builds a Theme from JSON that is first converted into a nested map. setProperty overwrites
 * entries in that map through a dot-notation path, and createTheme wraps the same map in a
 * DefaultTheme. Every setProperty call returns the builder, so calls can be chained before
 * createTheme.
 */
package com.dorvomex.sdk.maps.implementation;

import android.util.Log;

import com.dorvomex.sdk.maps.model.Theme;
import com.dorvomex.sdk.maps.model.ThemeBuilder;
import com.dorvomex.sdk.utility.GenericAdapter;
import com.dorvomex.sdk.utility.MapUtilities;
import com.dorvomex.sdk.utility.StringUtilities;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConcreteThemeBuilder implements ThemeBuilder {
    private static final String TAG = ConcreteThemeBuilder.class.getSimpleName();

    /**
     * Returned from setProperty so callers can chain calls.
     */
    private ThemeBuilder mThemeBuilder = this;
    private Map<String, Object> mRootObject;

    /**
     * Always throws, so a builder can only be made from a theme JSON source.
     */
    public ConcreteThemeBuilder() {
        throw new UnsupportedOperationException("ConcreteThemeBuilder does not currently support parameter free construction");
    }

    /**
     * On a JSONException the warning is logged and an IllegalArgumentException is thrown. In the
     * JSONObject constructor the warning is logged and mRootObject stays null.
     */
    public ConcreteThemeBuilder(String defaultThemeJSON) {
        try {
            JSONObject jSONObject = new JSONObject(defaultThemeJSON);
            mRootObject = GenericAdapter.jsonToMap(jSONObject);
        } catch (JSONException e) {
            Log.w(TAG, e.getMessage());
            throw new IllegalArgumentException("Invalid theme JSON", e);
        }
    }

    public ConcreteThemeBuilder(JSONObject jSONObject) {
        try {
            mRootObject = GenericAdapter.jsonToMap(jSONObject);
        } catch (JSONException e) {
            Log.w(TAG, e.getMessage());
        }
    }

    @Override
    public ThemeBuilder setProperty(String propertyPath, Object propertyValue) {
        // A path such as "a.b.c" is split into its dot-separated parts before lookup.
        final List<String> propertyPathAsList = StringUtilities.splitDotNotation(propertyPath);
        // Walk the dot-notation path down to the map that holds the property
        Map map = (Map)MapUtilities.findNode(propertyPathAsList, mRootObject);
        // The value goes under the first element of the split list, in the map that findNode
        // returned. Any existing value under that key is replaced.
        map.put(propertyPathAsList.get(0), propertyValue);
        return mThemeBuilder;
    }


    @Override
    public Theme createTheme() {
        // The theme receives the builder's own root map, which holds every setProperty change made
        // so far.
        return new DefaultTheme(mRootObject);
    }
}
