/*
 * Contract for turning a profile into DmcTextFields, with default helpers for dates and locale.
 */
package com.rallazo.app.ui.dmc

import app.login.AppEnvironment
import app.profile4.Profile
import app.version.DateUtils
import java.util.Locale

interface DmcTextFieldsFactory {

    fun createTextFields(profile: Profile, forceEnglish: Boolean): DmcTextFields

    fun formatDate(isoDate: String?, locale: Locale): String {
        return when {
            // Null or blank input gives an empty string; otherwise the timestamp is reformatted to
            // dd MMM yyyy.
            isoDate == null || isoDate.isBlank() -> ""
            else -> DateUtils.reformat(isoDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", locale)
        }
    }

    fun AppEnvironment.resolveLocale(forceEnglish: Boolean): Locale {
        return when {
            forceEnglish -> Locale.ENGLISH
            else -> {
                // The environment locale applies only in debug mode; otherwise English is used.
                when (isDebugMode) {
                    true -> locale
                    else -> Locale.ENGLISH
                }
            }
        }
    }
}
