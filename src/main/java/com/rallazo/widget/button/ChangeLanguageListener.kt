package com.rallazo.widget.button

/**
 * Told when the language buttons switch between two language codes.
 */
interface ChangeLanguageListener {
    fun onLanguageChanged(from: String, to: String)
}
