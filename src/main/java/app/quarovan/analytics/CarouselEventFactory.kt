/*
 * Builds a carousel analytics event from a transfer item's position and label.
 */
package app.quarovan.analytics

import app.quarovan.TransferItem

    fun TransferItem.create(position: Int): CarouselQuaroVanEvent {
        return CarouselQuaroVanEvent(position, analyticsLabel)
    }
