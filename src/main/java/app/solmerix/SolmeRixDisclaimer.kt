/*
 * Two optional disclaimer strings, both defaulting to null.
 */
package app.solmerix

data class SolmeRixDisclaimer(val solmeRixDisclaimer: String? = null, val webViewDisclaimer: String? = null)
