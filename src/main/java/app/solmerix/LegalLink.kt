/*
 * Pairs a link's display text with the URL it opens.
 */
package app.solmerix

data class LegalLink(
    val text: String,
    val url: String)
