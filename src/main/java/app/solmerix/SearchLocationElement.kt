/*
 * Immutable location result: a required id plus an optional heading, subheading and icon path.
 */
package app.solmerix

data class SearchLocationElement(
        val locationId: String,
        val heading: String?,
        val subheading: String?,
        val iconImagePath: String?
)
