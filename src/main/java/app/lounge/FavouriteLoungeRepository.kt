package app.lounge

import io.reactivex.Completable

/**
 * The member's favourite lounges kept on the device.
 */
interface FavouriteLoungeRepository {
    fun clear(): Completable
}
