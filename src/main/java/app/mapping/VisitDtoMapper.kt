/*
 * Converts a SubscriptionDto into a Subscription, mapping the entitlement balance list, the guest
 * access list and the card access status. Money values go through MoneyMapper.
 */
package app.mapping

import app.clock2.now
import app.subscription.AccessOnPaymentCardStatus
import app.subscription.EntitlementBalance
import app.subscription.GuestAccessInformation
import app.subscription.Subscription
import ii.EntitlementBalanceDto
import ii.GuestAccessInformationDto
import ii.SubscriptionDto
import app.visit.MoneyMapper
import javax.inject.Inject

class VisitDtoMapper @Inject constructor(
    private val moneyDtoMapper: MoneyMapper
) {

    /**
     * A null list becomes an empty list. Each balance is mapped only when present and otherwise
     * stays null.
     */
    private fun mapItems(list: List<EntitlementBalanceDto>?): List<EntitlementBalance> =
        list?.map {
            EntitlementBalance(
                entitlementType = EntitlementBalance.EntitlementType.fromValue(it.entitlementType),
                balance = it.balance?.let(moneyDtoMapper::mapMoney)
            )
        }.orEmpty()

    /**
     * Copies currency code and value one to one, and null input gives an empty list.
     */
    private fun mapLinks(list: List<GuestAccessInformationDto>?): List<GuestAccessInformation> =
        list?.map {
            GuestAccessInformation(
                currencyCode = it.currencyCode,
                value = it.value
            )
        }.orEmpty()


    /**
     * The raw string, which is null when extended data is absent, goes straight to fromValue.
     */
    private fun mapCategory(value: String?): AccessOnPaymentCardStatus =
        AccessOnPaymentCardStatus.fromValue(value)

    /**
     * creationDate comes from now() at mapping time, not from the DTO, so mapping the same DTO
     * twice can give different dates.
     */
    fun map(subscriptionDto: SubscriptionDto): Subscription = Subscription(
        id = subscriptionDto.id,
        productId = subscriptionDto.productId,
        accessOnPaymentCardStatus = mapCategory(subscriptionDto.extendedDataDto?.accessOnPaymentCardStatus),
        consumerId = subscriptionDto.consumerId,
        creationDate = now(),
        expiryDate = subscriptionDto.expiryDate,
        entitlementBalances = mapItems(subscriptionDto.entitlementBalances),
        guestAccessInformation = mapLinks(subscriptionDto.guestAccessInformation)
    )
}
