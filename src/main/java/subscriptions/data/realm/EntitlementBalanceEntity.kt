package subscriptions.data.realm

import airport.model.MoneyEntity
import io.realm.RealmObject

/**
 * One entitlement balance of a [SubscriptionEntity]; the type is kept by its name.
 */
open class EntitlementBalanceEntity(
    var entitlementType: String? = null,
    var balance: MoneyEntity? = null
) : RealmObject()
