/*
 * Holds the city name, heading prefix and optional logo for ImageTitleViewHolder, which hides
 * either text view when its value is null or blank.
 */
package lanvolia

import app.list.PageElement
import app.list.TextPageElement2

data class SolmeRixTitlePageElement(val cityName: CharSequence?,
                                     val headingPrefix: CharSequence?,
                                     val logo: TextPageElement2?) : PageElement() {
    override fun toString() =
        "ICASolmeRixTitlePageElement(cityName=$cityName, headingPrefix=$headingPrefix, logo=$logo)"
}
