/*
 * Assembles the entitlement carousel for the current user. loadCarouselItems fetches the profile,
 * and only a present profile flagged as eligible for real-time entitlements yields items; any
 * other case emits an empty list. For an eligible profile, the allocation is loaded with a
 * blocking call and mapped to at most one non-deluxe item. Then subscriptions are fetched and
 * mapped to at most one deluxe item. The allocation item always comes first, so the list has zero,
 * one or two items. Both mappings share the date formatter and guest-text builder but use
 * different caption factories.
 */
package app.entitlement

import app.login.AllocationRepository
import app.inventory.Allocation
import app.inventory.Money
import app.profile4.Profile
import app.subscription.Subscription
import app.usecase.UserProfileProvider
import functional.Maybe
import javax.inject.Inject
import logging.Logger
import network.ListRequestSource
import io.reactivex.Single

@Suppress("UNUSED")
class EntitlementCarouselProvider @Inject internal constructor(
    private val fetchProfileUseCase: UserProfileProvider,
    private val acquireAllocationUseCase: AllocationRepository,
    private val getSubscriptionsStorage: ListRequestSource,
    private val entitlementDateFormatter: EntitlementDateFormatter,
    private val guestAccessInformationBuilder: GuestAccessInformationBuilder,
    private val premiumEntitlementCaptionPageElementsFactory: PremiumCaptionsFactory,
    private val deluxeEntitlementCaptionPageElementsFactory: DeluxeCaptionsFactory
) {
    /**
     * Only the first subscription and its first entitlement balance are considered. An empty list,
     * no balances, or a null balance all give an empty list.
     */
    private fun mapSubscriptions(subscriptions: List<Subscription>): List<EntitlementCarouselItem> {
        return subscriptions
            .firstOrNull()
            ?.let { subscription ->
                subscription
                    .entitlementBalances
                    .firstOrNull()
                    ?.balance
                    ?.let { balance -> listOf(subscription.toSubscriptionCarouselItem(balance)) }
            }
            ?: emptyList()
    }

    private fun mapProfileToItems(optionalProfile: Maybe<Profile>): Single<List<EntitlementCarouselItem>> {
        // isPresent is checked first, so get() is only called on a present profile.
        return if (optionalProfile.isPresent && optionalProfile.get().isEligibleToSeeRealTimeEntitlements) {
            // The allocation is fetched inside the flatMap lambda, before the subscriptions Single
            // is even built. This blocks the thread that delivers the profile.
            val allocationItem = getAllocationCarouselItem()
            observeSubscriptionItems().map { entitlements -> prependAllocationItem(allocationItem, entitlements) }
        } else {
            Single.just(emptyList())
        }
    }

    private fun prependAllocationItem(
        item: EntitlementCarouselItem?,
        deluxeEntitlement: List<EntitlementCarouselItem>
    ) = listOf(listOfNotNull(item), deluxeEntitlement).flatten()

    private fun getAllocationCarouselItem(): EntitlementCarouselItem? {
        return fetchAllocation()
            ?.takeIf { it.memberEntitlement != null }
            ?.let { allocation -> allocation.toAllocationCarouselItem() }
    }

    // Loads the allocation synchronously, logging a failure.
    private fun fetchAllocation(): Allocation? {
        return acquireAllocationUseCase
            .fetchAllocation(START_AGE)
            .doOnError { error -> logAllocationError(error) }
            .onErrorComplete()
            .blockingGet()
    }

    private fun logAllocationError(e: Throwable) {
        Logger.error(ERROR_FAILED_LOAD_ALLOCATION)
    }

    private fun Subscription.toSubscriptionCarouselItem(money: Money): EntitlementCarouselItem {
        // A missing amount counts as 0 remaining and a missing unlimited flag as limited. Both
        // values then go to the caption factory.
        val remaining = money.amount?.toInt() ?: 0
        val unlimited = money.isUnlimited ?: false
        return EntitlementCarouselItem(
            isDeluxe = true,
            isUnlimited = unlimited,
            remaining = remaining,
            validUntil = entitlementDateFormatter.formatDate(expiryDate),
            guestAccessInformation = guestAccessInformationBuilder
                .findAccessInformation(money.currencyCode, guestAccessInformation),
            captions = deluxeEntitlementCaptionPageElementsFactory.createCaptions(creationDate?.time ?: 0L, remaining, unlimited)
        )
    }

    /**
     * Premium captions need both counts: the member remaining and the guest remaining, with 0 when
     * there is no guest entitlement.
     */
    private fun Allocation.toAllocationCarouselItem(): EntitlementCarouselItem {
        return EntitlementCarouselItem(
            isDeluxe = false,
            isUnlimited = memberEntitlement.isUnlimited,
            remaining = memberEntitlement.remaining,
            validUntil = entitlementDateFormatter.formatDate(validToDate),
            guestAccessInformation = guestAccessInformationBuilder.describeAllocation(this),
            captions = premiumEntitlementCaptionPageElementsFactory.createCaptions(
                creationDate.time,
                memberEntitlement.remaining.toInt(),
                guestEntitlement?.remaining?.toInt() ?: 0
            )
        )
    }

    private fun observeSubscriptionItems(): Single<List<EntitlementCarouselItem>> {
        return getSubscriptionsStorage
            .fetch()
            .map { subscriptions -> mapSubscriptions(subscriptions) }
    }

    /**
     * Public entry point; the other methods here only run from inside this chain.
     */
    fun loadCarouselItems(): Single<List<EntitlementCarouselItem>> {
        return fetchProfileUseCase
            .execute()
            .flatMap { optionalProfile -> mapProfileToItems(optionalProfile) }
    }

    private companion object {
        private const val START_AGE = 5L
        private const val ERROR_FAILED_LOAD_ALLOCATION = "Failed to get allocations"
    }
}
