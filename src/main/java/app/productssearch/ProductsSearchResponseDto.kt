package app.productssearch

import app.api.ApiField

/**
 * When absent, id defaults to 0 and every other field to null.
 */
data class ProductsSearchResponseDto(
    @ApiField("id")
    val id: Long = 0,

    @ApiField("type")
    val type: String? = null,

    @ApiField("name")
    val name: String? = null,

    @ApiField("description")
    val description: String? = null,

    @ApiField("extendedData")
    var extendedData: ProductsSearchExtendedDataDto? = null
)
