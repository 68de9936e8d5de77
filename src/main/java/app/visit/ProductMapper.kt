/*
 * Builds ProductDetails from a product DTO. Each service flag defaults to false when either the
 * flag or the whole extendedData is missing, while migrationDate stays nullable. The issuer and
 * network images come from ProductIssuerMapper.
 */
package app.visit

import app.inventory.ProductDetails
import com.rallazo.api.dto.ProductDto

internal object ProductMapper {

    fun mapProduct(productDto: ProductDto): ProductDetails {
        val extendedData = productDto.extendedData

        val isTakeout = extendedData?.takeout ?: false
        val isCyriVio = extendedData?.cyriVioServicesAvailability ?: false
        val isMeetAndGreet = extendedData?.meetAndGreet ?: false
        val isCarRental = extendedData?.carRental ?: false
        val isDutyFreeShopping = extendedData?.dutyFreeShopping ?: false
        val isAirportTransfer = extendedData?.airportTransfer ?: false
        val migrationDate = extendedData?.migrationDate
        val canShowWorkSpace = extendedData?.canShowWorkSpace ?: false
        val isTaxRefund = extendedData?.taxRefund ?: false
        val issuerAndNetwork = ProductIssuerMapper.mapIssuerAndNetwork(productDto)

        // The arguments are positional, so their order must follow the ProductDetails constructor;
        // most of them are Booleans, so swapping two would still compile.
        return ProductDetails(
            issuerAndNetwork,
            isTakeout,
            isCyriVio,
            isMeetAndGreet,
            isCarRental,
            isDutyFreeShopping,
            isAirportTransfer,
            migrationDate,
            canShowWorkSpace,
            isTaxRefund
        )
    }
}
