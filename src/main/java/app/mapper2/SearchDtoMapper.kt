/*
 * Flattens a search response into a list of SearchLocation groups. Each result group has its
 * entries mapped by SearchLocationElementMapper. Groups left with no valid entries are dropped, as
 * are null groups and null entries.
 */
package app.mapper2

import app.dto.SearchDto
import app.dto.SearchResultDto
import app.solmerix.SearchLocation
import app.solmerix.SearchLocationExtendedData
import javax.inject.Inject

class SearchDtoMapper @Inject constructor(
    private val searchLocationElementMapper: SearchLocationElementMapper
) {
    /**
     * Returns null when the group has no data or every entry lacks a location id, so empty groups
     * never reach the list.
     */
    private fun buildSearchLocationGroup(searchResultDto: SearchResultDto): SearchLocation? {
        val mappedData = searchResultDto.searchResultData?.filterNotNull()?.mapNotNull {
            searchLocationElementMapper.mapSearchLocationElement(it)
        }

        return if (mappedData.isNullOrEmpty()) {
            return null
        } else {
            SearchLocation(
                type = searchResultDto.type,
                locationType = searchResultDto.locationType,
                heading = searchResultDto.heading,
                logo = searchResultDto.logo,
                elements = mappedData,
                extendedData = SearchLocationExtendedData(
                    externalId = searchResultDto.extendedData?.externalId,
                    source = searchResultDto.extendedData?.source,
                    sourceName = searchResultDto.extendedData?.sourceName
                )
            )
        }
    }

    /**
     * A missing searchData or results list yields an empty list rather than null.
     */
    fun mapSearchResults(searchDto: SearchDto): List<SearchLocation> =
        searchDto.searchData?.results?.filterNotNull()?.mapNotNull {
            buildSearchLocationGroup(it)
        } ?: emptyList()
}
