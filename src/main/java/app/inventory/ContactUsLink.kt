/*
 * Holds an optional display text and URL, both defaulting to null.
 */
package app.inventory

data class ContactUsLink(
    val text: String? = null,
    val url: String? = null
)
