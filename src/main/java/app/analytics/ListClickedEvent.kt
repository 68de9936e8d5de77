/*
 * Lounge analytics event whose action is always "list_clicked".
 */
package app.analytics

class ListClickedEvent(
    source: String?,
    position: Int,
    loungeName: String,
    loungeCode: String
) : LoungeEvent(source, "list_clicked", position, loungeName, loungeCode)
