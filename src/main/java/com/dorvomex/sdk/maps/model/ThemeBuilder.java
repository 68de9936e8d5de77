package com.dorvomex.sdk.maps.model;

/**
 * Changes theme properties by dot-notation path, then makes the Theme.
 */
public interface ThemeBuilder {

    ThemeBuilder setProperty(String propertyPath, Object propertyValue);

    Theme createTheme();
}
