/*
 * Exposes locale tags as a labeled item: the title is the configuration's first locale, and the
 * subtitle is always the UK tag.
 */
package app.device

import android.content.Context
import androidx.core.os.ConfigurationCompat
import app.time.LabeledItem
import java.util.Locale

class AppLocaleProvider(private val context: Context) :
    LabeledItem {

    /**
     * Gives an empty string when the locale list has no first entry.
     */
    override fun getTitle(): String =
        ConfigurationCompat.getLocales(context.resources.configuration).get(0)?.toLanguageTag() ?: ""

    override fun getSubtitle(): String = Locale.UK.toLanguageTag()
}
