package subscriptions.data.realm

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * A member's subscription as kept in the subscriptions Realm. The payment-card status is kept as
 * its API value.
 */
open class SubscriptionEntity(
    var id: String? = null,
    var productId: Long? = null,
    var accessOnPaymentCardStatus: String? = null,
    var consumerId: String? = null,
    var creationDate: Date? = null,
    var expiryDate: Date? = null,
    var entitlementBalances: RealmList<EntitlementBalanceEntity> = RealmList(),
    var guestAccessInformation: RealmList<GuestAccessInformationEntity> = RealmList()
) : RealmObject()
