/*
 * Lounge analytics event whose action is always "card_clicked".
 */
package app.analytics

class CardClickedEvent(
    source: String?,
    position: Int,
    loungeName: String,
    loungeCode: String
) : LoungeEvent(source, "card_clicked", position, loungeName, loungeCode)
