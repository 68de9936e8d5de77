/*
 * Device and build context queries: locale, tablet layout, region, translation by key and debug
 * flag.
 */
package app.login;

import java.util.Locale;

public interface AppEnvironment {

	Locale getLocale();

    boolean isTablet();

    String getRegion();

    String translate(String key);

    boolean isDebugMode();
}
