/*
 * Converts a products search response DTO into a Product. It copies id, type, name and
 * description, and turns the optional extended data into FeatureFlags.
 */
package app.mapping

import app.clock.FeatureFlags
import app.clock.Product
import app.productssearch.ProductsSearchExtendedDataDto
import app.productssearch.ProductsSearchResponseDto
import javax.inject.Inject

class ReviewDtoMapper @Inject constructor(
) {
    /**
     * Arguments are positional, so their order must match the FeatureFlags constructor. A null
     * extraInfo passes null for all five.
     */
    private fun mapExtra(extraInfo: ProductsSearchExtendedDataDto?): FeatureFlags =
        FeatureFlags(
            extraInfo?.getSourceCode(),
            extraInfo?.getSubscriptionLevelId(),
            extraInfo?.getBusinessUnitId(),
            extraInfo?.getCardOnFileStoreReasons(),
            extraInfo?.getScaEnabled()
        )

    fun map(productsSearchResponseDto: ProductsSearchResponseDto): Product {
        return Product(id = productsSearchResponseDto.id,
            type = productsSearchResponseDto.type,
            name = productsSearchResponseDto.name,
            description = productsSearchResponseDto.description,
            extendedData = mapExtra(productsSearchResponseDto.extendedData)
        )
    }

}
