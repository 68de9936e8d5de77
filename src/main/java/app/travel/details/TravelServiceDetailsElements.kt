/*
 * Maps a row item to its page element, taking the title and start icon from the item and giving
 * every row the same end icon.
 */
package app.travel.details

import app.list.ActionPageElement
import app.travel.R

internal fun toPageElement(elementTravelService: TravelServiceDetailsRowItem): ActionPageElement =
    TravelServiceDetailsRowItemPageElement(
        model = elementTravelService,
        titleText = elementTravelService.title,
        startDrawableRes = elementTravelService.startDrawableRes,
        endDrawableRes = R.drawable.ic_travel_service_details_end
    )
