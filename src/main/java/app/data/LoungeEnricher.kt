/*
 * Fills in each lounge's inventory deluxe type, either from its own prices or from the member's
 * allocation, and returns the list. A profile must be emitted first; otherwise the lounges come
 * back as given. One allocation fetch is shared across the list. Band A lounges skip it and are
 * priced from their own data, while the rest take access from the allocation's member entitlement.
 * An empty or failed allocation leaves a lounge unchanged rather than failing the list.
 */
package app.data

import app.login.AllocationRepository
import dagger.Reusable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import app.inventory.Allocation
import app.inventory.Balance
import app.inventory.Entitlement
import app.inventory.Lounge
import app.inventory.LoungeAccess
import app.inventory.LoungeAccess.Entitled.EntitledIncluded
import app.inventory.LoungeAccess.Entitled.EntitledPayAsYouGo
import app.inventory.LoungeAccess.Unentitled.UnentitledIncluded
import app.inventory.LoungeAccess.Unentitled.UnentitledPayAsYouGo
import app.inventory.Money
import app.profile4.Profile
import app.usecase.UserProfileProvider

@Reusable
class LoungeEnricher @Inject constructor(
    private val fetchProfileUseCase: UserProfileProvider,
    private val acquireAllocationUseCase: AllocationRepository,
) : LoungeQuery {

    /**
     * The profile's content is unused; it only gates enrichment, and toSingle(lounges) supplies
     * the untouched list when no profile is emitted.
     */
    override fun instrument(lounges: List<Lounge>) =
        fetchProfileUseCase.observeProfile()
            .flatMap { refreshAllocations(this, lounges, it) }
            .toSingle(lounges)

    private fun refreshAllocations(
        enricher: LoungeEnricher,
        lounges: List<Lounge>,
        profile: Profile,
    ): Maybe<List<Lounge>> {
        // Replayed so that all lounges share a single allocation request
        val allocation = enricher.acquireAllocationUseCase.fetchAllocation()
            .toObservable()
            .replay(1)
            .autoConnect()
        return enricher.attachAllocations(lounges, allocation).toMaybe()
    }

    /**
     * flatMapSingle collects lounges in the order their Singles finish, so band A lounges, which
     * finish at once, can precede others when the allocation arrives later.
     */
    private fun attachAllocations(
        lounges: List<Lounge>,
        allocation: Observable<Allocation>,
    ): Single<List<Lounge>> = Observable.fromIterable(lounges)
        .flatMapSingle { loadLoungeAllocation(this, allocation, it) }
        .toList()

    private fun loadLoungeAllocation(
        enricher: LoungeEnricher,
        allocation: Observable<Allocation>,
        lounge: Lounge
    ): SingleSource<Lounge> {
        val hasBandA = lounge.extendedData?.isBandA == true
        return if (hasBandA) {
            enricher.resolveInventory(lounge)
        } else {
            enricher.fetchLoungeAllocation(lounge, allocation)
        }
    }

    private fun resolveInventory(lounge: Lounge): Single<Lounge> {
        // A Collinson price gives included visits from its amount, e.g. an amount of 2 gives
        // EntitledIncluded(2); a Collinson price with no amount gives null, which clears the type.
        val collinsonPrice = lounge.findPrice(Money::isCollinson)
        val loungeAccess = if (collinsonPrice != null) {
            collinsonPrice.amount?.toInt()?.let { visits -> EntitledIncluded(visits) }
        } else {
            toMoney(lounge.findPrice { true })?.let { EntitledPayAsYouGo(it) }
        }
        return withInventory(lounge, loungeAccess).let { Single.just(it) }
    }

    private fun fetchLoungeAllocation(
        lounge: Lounge,
        allocation: Observable<Allocation>
    ): Single<Lounge> {
        // Errors are caught per lounge, so a failed fetch never fails toList; because the request
        // is replayed, one failure sends every non band A lounge down this path.
        return allocation.singleElement()
            .map { mergeAllocation(lounge, this, it) }
            .toSingle(lounge)
            .onErrorReturn { fallbackLounge(lounge, it) }
    }

    private fun mergeAllocation(
        lounge: Lounge,
        enricher: LoungeEnricher,
        allocation: Allocation
    ) = allocation.memberEntitlement?.let { enricher.applyAllocation(lounge, it) } ?: lounge

    private fun applyAllocation(lounge: Lounge, entitlement: Entitlement): Lounge {
        return withInventory(lounge, buildInventory(entitlement))
    }

    private fun buildInventory(entitlement: Entitlement): LoungeAccess? {
        // Remaining visits or an unlimited entitlement give UnentitledIncluded with the raw count,
        // e.g. remaining 3 gives 3, and unlimited with remaining 0 gives 0.
        val entitled = entitlement.remaining > 0 || entitlement.isUnlimited
        return when (entitled) {
            true -> UnentitledIncluded(entitlement.remaining)
            else -> {
                val amount = entitlement.visitCharge.getFee()
                val currency = entitlement.visitCharge.getCurrency()
                // Pay-as-you-go needs both fee and currency present and non-blank; otherwise null
                // is returned and withInventory clears any existing type.
                if (amount != null && currency != null &&
                    !amount.isBlank() && !currency.isBlank()
                ) {
                    UnentitledPayAsYouGo(Balance(amount, currency))
                } else {
                    null
                }
            }
        }
    }

    /**
     * Both amount and currency code must be present; the amount is kept in its string form.
     */
    private fun toMoney(money: Money?) =
        money?.amount?.toString()?.let { amount ->
            money?.currencyCode?.let { currencyCode ->
                Balance(amount, currencyCode)
            }
        }

    /**
     * Rebuilds only when the type differs by equals, so an unchanged lounge keeps its instance.
     */
    private fun withInventory(lounge: Lounge, it: LoungeAccess?): Lounge =
        if (lounge.inventoryDeluxeType != it) lounge.toBuilder().setInventoryDeluxeType(it).build() else lounge
}

private fun LoungeEnricher.fallbackLounge(
    lounge: Lounge,
    it: Throwable
): Lounge = lounge
