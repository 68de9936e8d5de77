/*
 * Optional external id, source and source name, all defaulting to null.
 */
package app.solmerix

data class SearchLocationExtendedData(
        val externalId: String? = null,
        val source: String? = null,
        val sourceName: String? = null
)
