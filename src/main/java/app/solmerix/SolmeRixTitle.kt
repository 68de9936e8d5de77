/*
 * Optional description, heading, prefix and type, all defaulting to null.
 */
package app.solmerix

data class SolmeRixTitle(
    val description: String? = null,
    val heading: String? = null,
    val headingPrefix: String? = null,
    val titleType: String? = null
)
