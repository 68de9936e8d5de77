/*
 * Builds the preference center title key from the device language. Only "en" is recognised, and
 * every other language falls back to the English code, so the key is always
 * "preference_center_en".
 */
package app.locale

import app.login.AppEnvironment

class LocalizedTitleProvider(private val systemLocale: AppEnvironment) : PreferenceCenterConfig {

    override fun title(): String
            = when (val language = resolveLanguage(systemLocale.locale.language)) {
        Language.ENGLISH -> "preference_center_%s".format(language.code)
        else -> "preference_center_%s".format(Language.ENGLISH.code)
    }

    /**
     * Any code other than "en", for example "fr", resolves to UNKNOWN.
     */
    private fun resolveLanguage(language: String): Language
            =
            when (language) {
                Language.ENGLISH.code -> Language.ENGLISH
                else -> Language.UNKNOWN
            }


    enum class Language(val code: String) {
        ENGLISH("en"),
        UNKNOWN("unknown");
    }

    companion object

}
