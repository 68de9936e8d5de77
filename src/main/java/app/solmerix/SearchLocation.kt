package app.solmerix

/**
 * Represents a section in a location search (heading + list of elements).
 */
data class SearchLocation(
    val type: String?,
    val locationType: String?,
    val heading: String?,
    val elements: List<SearchLocationElement>,
    val extendedData: SearchLocationExtendedData?,
    val logo: String?)
