package androidx.core.text;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Builds styled text from HTML string resources. Text arguments are HTML-escaped before they are put into the
 * resource's placeholders, so only the resource's own markup is read as HTML.
 */
public final class HtmlStrings {

    private HtmlStrings() {
    }

    public static Spanned fromHtml(Context context, int stringRes, Object... args) {
        return HtmlCompat.fromHtml(context.getString(stringRes, escape(args)), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** The plural of pluralsRes for quantity, with quantity as its placeholder. */
    public static Spanned fromHtmlPlural(Context context, int pluralsRes, long quantity) {
        return HtmlCompat.fromHtml(context.getResources().getQuantityString(pluralsRes, (int) quantity, quantity),
                HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    private static Object[] escape(Object[] args) {
        Object[] escaped = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            escaped[i] = args[i] instanceof CharSequence ? TextUtils.htmlEncode(args[i].toString()) : args[i];
        }
        return escaped;
    }
}
