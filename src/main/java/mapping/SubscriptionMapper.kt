/*
 * Subscriptions are converted field by field between the domain model and its Realm entity, in
 * both directions. Nested entitlement balances and guest-access records are mapped element by
 * element, and money amounts go through the injected MoneyMapper both ways.
 */
package mapping

import airport.model.MoneyEntity
import app.subscription.AccessOnPaymentCardStatus
import app.subscription.EntitlementBalance
import app.subscription.GuestAccessInformation
import app.subscription.Subscription
import io.realm.RealmList
import subscriptions.data.realm.EntitlementBalanceEntity
import subscriptions.data.realm.GuestAccessInformationEntity
import subscriptions.data.realm.SubscriptionEntity
import javax.inject.Inject

/**
 * Converts subscriptions to and from their Realm entities.
 */
class SubscriptionMapper @Inject constructor(private val moneyMapper: MoneyEntity.MoneyMapper) {

    /**
     * Stored status and entitlement-type values are turned back into their domain types through
     * fromValue, so how an unknown stored value is handled depends on those methods.
     */
    fun fromEntity(entity: SubscriptionEntity): Subscription =
        Subscription(
            id = entity.id,
            productId = entity.productId,
            accessOnPaymentCardStatus = AccessOnPaymentCardStatus.fromValue(entity.accessOnPaymentCardStatus),
            consumerId = entity.consumerId,
            creationDate = entity.creationDate,
            expiryDate = entity.expiryDate,
            entitlementBalances = entity.entitlementBalances.map {
                // A null stored balance stays null through ?.let, so moneyMapper only ever sees a
                // present value.
                EntitlementBalance(
                    EntitlementBalance.EntitlementType.fromValue(it.entitlementType),
                    it.balance?.let(moneyMapper::toDomain)
                )
            },
            guestAccessInformation = entity.guestAccessInformation.map {
                // Guest-access records are copied as they are, currency code and value, with no
                // money conversion.
                GuestAccessInformation(it.currencyCode, it.value)
            }
        )

    /**
     * The nested lists are built into new RealmLists with mapTo, since the entity fields hold
     * Realm collections rather than plain lists.
     */
    fun toEntity(subscription: Subscription): SubscriptionEntity =
        SubscriptionEntity(
            id = subscription.id,
            productId = subscription.productId,
            accessOnPaymentCardStatus = subscription.accessOnPaymentCardStatus.value,
            consumerId = subscription.consumerId,
            creationDate = subscription.creationDate,
            expiryDate = subscription.expiryDate,
            entitlementBalances = subscription.entitlementBalances.mapTo(RealmList()) {
                // The entitlement type is stored by its enum name(), while fromEntity reads it
                // back through fromValue. The round trip therefore holds only if fromValue accepts
                // that name, and a null type is stored as null.
                EntitlementBalanceEntity(it.entitlementType?.name, it.balance?.let(moneyMapper::toEntity))
            },
            guestAccessInformation = subscription.guestAccessInformation.mapTo(RealmList()) {
                // Guest-access values are written back unchanged, mirroring fromEntity.
                GuestAccessInformationEntity(it.currencyCode, it.value)
            }
        )
}
