/*
 * Implements AppEnvironment by reading the device's first configured locale. resolveLanguage turns
 * that locale into a language code. getRegion returns the code as-is, and translate substitutes it
 * into a format string. Subclasses supply only the tag used for regional Traditional Chinese.
 */
package com.rallazo.app.locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import app.login.AppEnvironment
import java.util.Locale
import java.util.Objects

abstract class BaseLocaleProvider(
        private val appContext: Context,
        private val supportedLanguages: Array<String>
) : AppEnvironment {

    /**
     * Takes the first locale in the configuration's list and falls back to the JVM default when
     * that list yields null.
     */
    override fun getLocale(): Locale = ConfigurationCompat.getLocales(appContext.resources.configuration)[0] ?: Locale.getDefault()

    override fun isDebugMode(): Boolean = with(getLocale()) {
        // Matches either the bare language, such as "zh", or the full tag, such as "zh-Hant-TW",
        // against the supported entries.
        language in supportedLanguages || toLanguageTag() in supportedLanguages
    }

    /**
     * True only when the locale's language is English.
     */
    override fun isTablet(): Boolean = getLocale().language == "en"

    override fun getRegion(): String {
        val regionConversion = resolveLanguage(getLocale())
        return regionConversion
    }

    override fun translate(urlWithSubstitution: String): String {
        Objects.requireNonNull(urlWithSubstitution, "We can not substitute null reference of URL.")
        // The resolved code is the sole format argument, so "%s/terms" under an Indonesian locale
        // becomes "id/terms".
        return urlWithSubstitution.format(resolveLanguage(getLocale()))
    }

    abstract fun getRegionalChineseTag(): String
    /**
     * Java reports Indonesian with the legacy code "in", which is rewritten to "id". For Chinese,
     * zh-HK with script Hans gives "zh-cn", while zh-HK without a script gives the subclass tag.
     */
    open fun resolveLanguage(locale: Locale): String = with(locale.language) {
        when (this) {
            "zh" -> resolveChineseVariant(locale)
            "in" -> "id"
            else -> locale.language
        }
    }

    // Maps a Chinese locale's country (and script for HK/MO) to the language tag used in URLs.
    private fun resolveChineseVariant(locale: Locale): String = when (locale.country) {
        "TW" -> getRegionalChineseTag()
        "HK", "MO" -> if (locale.script == "Hans") "zh-cn" else getRegionalChineseTag()
        "CN", "SG" -> "zh-cn"
        else -> "zh"
    }

    protected companion object
}
