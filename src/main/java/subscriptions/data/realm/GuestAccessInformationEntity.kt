package subscriptions.data.realm

import io.realm.RealmObject

/**
 * One guest access price of a [SubscriptionEntity].
 */
open class GuestAccessInformationEntity(
    var currencyCode: String? = null,
    var value: String? = null
) : RealmObject()
