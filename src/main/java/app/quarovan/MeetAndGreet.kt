/*
 * Meet-and-greet entry for the travel-service list; every value goes unchanged to TransferItem,
 * and unlike the base it cannot leave out the web-view element.
 */
package app.quarovan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MeetAndGreet(
    @StringRes val meetAndGreetTitle: Int,
    @StringRes val meetAndGreetCaption: Int,
    @DrawableRes val meetAndGreetImage: Int,
    val meetAndGreetAnalyticsLabel: String,
    val meetAndGreetWebViewElement: TravelServiceWebViewElement
) : TransferItem(
    meetAndGreetTitle,
    meetAndGreetCaption,
    meetAndGreetImage,
    meetAndGreetAnalyticsLabel,
    meetAndGreetWebViewElement
)
