/*
 * Gson-mapped product-for-sale entry; type defaults to LegacyDefaultProductForSale and source code
 * to null.
 */
package app.productssearch

import com.google.gson.annotations.SerializedName

data class ProductsForSaleDto(
    @SerializedName("_type") private val type: String = "LegacyDefaultProductForSale",
    @SerializedName("backoffice.sourceCode") private val backOfficeSourceCode: String? = null
)
