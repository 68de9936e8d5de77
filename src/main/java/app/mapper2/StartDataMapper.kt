/*
 * Maps the start data's main content list into homepage elements through
 * StartMainContentDtoMapper.
 */
package app.mapper2

import app.dto.StartDataDto
import app.solmerix.HomepageElement
import javax.inject.Inject

class StartDataMapper @Inject constructor(
    private val startMainContentMapper: StartMainContentDtoMapper
) {
    fun mapStartMainContents(startData: StartDataDto): List<HomepageElement>? {
        // A null or empty list returns null, not an empty list. Invalid entries are dropped, so a
        // non-empty input can still give an empty result.
        return if (startData.mainContent.isNullOrEmpty()) {
            null
        } else {
            startData.mainContent.mapNotNull {
                startMainContentMapper.mapMainContent(it)
            }
        }
    }
}
