package com.rallazo.app.util;

import java.util.Locale;

/** String helpers shared by the screens. */
public final class StringUtils {

    private StringUtils() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /** Fills the one placeholder of template with value. */
    public static String replacePlaceholder(String template, String value) {
        return format(template, value);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static String capitalize(String text, Locale locale) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(locale) + text.substring(1);
    }

    /** True when url holds target: a whole address, or a path such as a dismiss trigger's. */
    public static boolean matchesUrl(String url, String target) {
        return url != null && url.contains(target);
    }
}
