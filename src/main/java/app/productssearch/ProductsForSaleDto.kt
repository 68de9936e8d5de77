package app.productssearch

import app.api.ApiField

/**
 * When no type is set, it defaults to the legacy product marker.
 */
data class ProductsForSaleDto(
    @ApiField("_type") private val type: String = "LegacyDefaultProductForSale",
    @ApiField("backoffice.sourceCode") private val backOfficeSourceCode: String? = null
)
