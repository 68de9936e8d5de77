package outlet

import io.reactivex.Completable

/**
 * The offer outlets kept on the device for the signed-in member.
 */
interface OutletRepository {
    fun clear(): Completable
}
