/*
 * Builds a Location from its DTO, resolving the type string through LocationTypeMapper and nesting
 * the mapped extended data and collateral.
 */
package app.mapper2

import app.dto.LocationDto
import app.solmerix.Location
import javax.inject.Inject

class LocationDtoMapper @Inject constructor(
    private val locationExtendedDataDtoMapper: CodeMapper,
    private val locationCollateralDtoMapper: LocationCollateralDtoMapper,
    private val locationTypeMapper: LocationTypeMapper
) {
    fun mapLocation(dto: LocationDto?): Location? {
        if (dto == null) return null

        val locationId = dto.id
        val parentId = dto.parentId

        // A location needs both id and parentId. Lacking either returns null, which makes
        // InventoryItemWithLocationDtoMapper drop the whole consumer item.
        return if (locationId == null || parentId == null) {
            null
        } else {
            Location(
                id = locationId,
                type = locationTypeMapper.toLocationType(dto.type),
                name = dto.name ?: "",
                parentId = parentId,
                latitude = dto.latitude,
                longitude = dto.longitude,
                extendedData = locationExtendedDataDtoMapper.map(dto.locationExtendedData),
                collateral = locationCollateralDtoMapper.mapLocationCollateral(dto.locationCollateral)
            )
        }
    }
}
