package app.clock

/**
 * A product found by the products search, mapped from ProductsSearchResponseDto.
 */
data class Product(
    val id: Long,
    val type: String?,
    val name: String?,
    val description: String?,
    val extendedData: FeatureFlags
)
