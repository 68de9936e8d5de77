/*
 * Wraps the mapped start data in HomepageData, or returns null when the response has no start
 * data.
 */
package app.mapper2

import app.dto.StartDto
import app.solmerix.HomepageData
import javax.inject.Inject

class StartDtoMapper @Inject constructor(
    private val startDataMapper: StartDataMapper
) {
    fun mapStartData(startDto: StartDto): HomepageData? {
        return with(startDto) {
            val startDataDto = startDto.startData
            if (startDataDto == null) {
                return null
            } else {
                // homepageElements may itself be null when mainContent is missing or empty, so a
                // non-null HomepageData can still carry no elements.
                HomepageData(
                    homepageElements = startDataMapper.mapStartMainContents(startDataDto)
                )
            }
        }
    }
}
