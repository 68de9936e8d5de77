package app.locale

/**
 * Names the preference center to open for the current language.
 */
interface PreferenceCenterConfig {
    fun title(): String

    /** The id the preference center is opened with: the localized title key. */
    fun preferenceCenterId(): String = title()
}
