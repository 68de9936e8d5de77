/*
 * Represents one product from a search response as parsed by Gson, with its extra attributes
 * nested under extendedData; id falls back to 0 when absent.
 */
package app.productssearch

import com.google.gson.annotations.SerializedName

data class ProductsSearchResponseDto(
    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("extendedData")
    var extendedData: ProductsSearchExtendedDataDto? = null
)
