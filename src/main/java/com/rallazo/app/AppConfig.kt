package com.rallazo.app

import app.config4.Brand

/**
 * Settings of this build: its brand (from the flavour) and the languages its texts come in. The
 * brand and the language list each stand under the names that different callers use.
 */
object AppConfig {

    @JvmField
    val DEFAULT_BRAND: Brand = if (isLoungeKeyBuild()) Brand.LK else Brand.PP

    @JvmField
    val BRAND: Brand = DEFAULT_BRAND

    @JvmField
    val brand: Brand = DEFAULT_BRAND

    @JvmField
    val programType: Brand = DEFAULT_BRAND

    /**
     * English and the languages the locale providers resolve. The app's texts are in its default
     * (English) resources only, so the others show English texts with their own dates and
     * language names.
     */
    @JvmField
    val SUPPORTED_LANGUAGES: Array<String> = arrayOf("en", "zh-TW", "zh-HK", "id")

    @JvmField
    val supportedLanguages: Array<String> = SUPPORTED_LANGUAGES
}
