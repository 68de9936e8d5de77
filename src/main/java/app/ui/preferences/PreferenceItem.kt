package app.ui.preferences

/**
 * An entry of the preference list; each holder binds one.
 */
abstract class PreferenceItem
