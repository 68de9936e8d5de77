package app.inventory

/**
 * A stored recent search: the location id it was made for.
 */
data class Tag(val value: String)
