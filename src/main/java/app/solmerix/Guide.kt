/*
 * Optional label and URL pair, both defaulting to null.
 */
package app.solmerix

data class Guide(val label: String? = null, val url: String? = null)
