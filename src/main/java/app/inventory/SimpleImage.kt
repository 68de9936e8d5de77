package app.inventory

/**
 * An image address with an optional description for screen readers.
 */
data class SimpleImage(val url: String?, val contentDescription: String? = null)
