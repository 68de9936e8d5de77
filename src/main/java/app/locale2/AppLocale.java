/*
 * Exposes Locale.US through a single public static constant, usLocale.
 */
package app.locale2;

import java.util.Locale;

public class AppLocale {
    public static final Locale usLocale = Locale.US;
}
