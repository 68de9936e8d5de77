/*
 * Maps a location's collateral DTO into LocationCollateral. Text fields are copied as they are,
 * while facilities, images, videos and guides go through four injected mappers.
 */
package app.mapper2

import app.dto.LocationCollateralDto
import app.solmerix.LocationCollateral
import javax.inject.Inject

class LocationCollateralDtoMapper @Inject constructor(
    private val facilitiesMapper: FlagMapper,
    private val guidesDtoMapper: PairListMapper,
    private val videoDtoMapper: SummaryListMapper,
    private val imageDtoMapper: ItemListMapper
    ) {

    fun mapLocationCollateral(collateral: LocationCollateralDto?): LocationCollateral? {

        // A null DTO gives null collateral rather than an empty object, and LocationDtoMapper
        // stores that null as it is.
        if (collateral == null) {
            return null
        }

        return LocationCollateral(
            facilities = facilitiesMapper.parseFlags(collateral.facilities),
            heading = collateral.heading,
            locationInformation = collateral.locationInformation,
            marketingCopy = collateral.marketingCopy,
            openingHours = collateral.openingHours,
            images = imageDtoMapper.mapList(collateral.images),
            videos = videoDtoMapper.mapList(collateral.videos),
            guides = guidesDtoMapper.mapList(collateral.guides)
        )
    }
}
