/*
 * Turns homepage data into list elements. When location permission is granted, it takes the first
 * section typed promotedLocations. From it, it emits a title element followed by a Lazy that wraps
 * one carousel element per item. The resulting list then goes through decorateLast with
 * cappedPreset.
 */
package app.homepage

import app.list.BaseImagePageElement
import app.list.PageElement
import app.list.decorateLast
import app.solmerix.HomepageData
import com.rallazo.app.location.LocationPermissions
import javax.inject.Inject
import presets.cappedPreset

internal class HomepageElementsMapper @Inject constructor(private val locationPermissions: LocationPermissions) {
    fun toElements(homepageData: HomepageData): List<PageElement> {
        val resultedElements = ArrayList<PageElement>()

        val homepageElements = homepageData.homepageElements
        // Without fine or coarse location permission, or with no elements, nothing is added and
        // only the decorated empty list is returned.
        if (!homepageElements.isNullOrEmpty() && locationPermissions.hasFineOrCoarseLocationPermission()) {
            homepageElements
                .firstOrNull { it.type == "promotedLocations" } //TODO support separate rows and layouts for each section
                ?.let { section ->
                    resultedElements.add(ICAHomepageTitlePageElement(section.heading, section.headingLabel, BaseImagePageElement(section.logo, 0)))
                    // The source name falls back to "PricelessCities" when extendedData or its
                    // sourceName is null.
                    val carouselElements = section.carousel.map { item ->
                        ICAHomepageCarouselItemPageElement(item.imageHeading,
                            item.imageSubheading,
                            BaseImagePageElement(item.image),
                            item.locationId,
                            item.extendedData?.sourceName ?: "PricelessCities")
                    }
                    // A section with no carousel items drops the title already added and returns
                    // an empty list directly, skipping decorateLast.
                    if (carouselElements.isEmpty()) {
                        return emptyList()
                    }
                    resultedElements.add(Lazy(carouselElements))
                }
        }

        return resultedElements.decorateLast(cappedPreset)
    }
}
