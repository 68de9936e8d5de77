/*
 * Gson model of the object under HomeDto's "data" key, grouping carousels, title, collateral and
 * extended data; any of them may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HomeDataDto(
    @SerializedName("carousels") val carousels: List<CarouselDto>? = null,
    @SerializedName("title") val title: TitleDto? = null,
    @SerializedName("collateral") val collateral: HomeCollateralDto? = null,
    @SerializedName("extendedData") val extendedData: HomeExtendedDataDto? = null,
)
