package app.rating

import app.profile4.Profile

// Data needed to show the rate dialog
data class RateDialogData(
    val source: String,
    val profile: Profile?
) {
    val profileName: String
        get() = profile?.forename ?: ""
    /**
     * False when the profile is missing or its forename is null or empty.
     */
    val hasProfileName: Boolean
        get() = (profile != null) && profileName.isNotEmpty()
}
