// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): ThemeBuilder, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.maps.model;

/**
 * Changes theme properties by dot-notation path, then makes the Theme.
 */
public interface ThemeBuilder {

    ThemeBuilder setProperty(String propertyPath, Object propertyValue);

    Theme createTheme();
}
