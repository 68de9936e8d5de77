/*
 * Plain title and body text for one list row.
 */
package app.list

data class SimpleItemPageElement(
    val title: String,
    val body: String
) : PageElement()
