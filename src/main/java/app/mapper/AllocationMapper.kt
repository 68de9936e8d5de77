/*
 * Converts allocation records between the stored entity form and the inventory domain form, in
 * both directions. Reading runs toAllocations → toAllocation → toEntitlement → toVisitCharge,
 * where counts stored as strings are parsed to Int and an unlimited count becomes Int.MAX_VALUE.
 * Writing runs toAllocationEntity → toEntitlementEntity → toVisitChargeEntity, where each count is
 * written back with toString. The mapper keeps no state, so its methods can be called in any
 * order.
 */
package app.mapper

import airport.model.AllocationEntity
import airport.model.EntitlementEntity
import airport.model.VisitCharge as VisitChargeEntity
import app.inventory.Allocation
import app.inventory.Entitlement
import app.inventory.VisitCharge
import javax.inject.Inject

class AllocationMapper @Inject constructor() {

    /**
     * Each of the four count strings goes through parseCount, so a string that isInfinite rejects
     * and that is not a whole number makes toInt throw NumberFormatException.
     */
    private fun toEntitlement(entity: EntitlementEntity): Entitlement {
        return Entitlement(
                visitCharge = entity.visitCharge.toVisitCharge(),
                entitlement = entity.entitlement.parseCount(),
                used = entity.used.parseCount(),
                pending = entity.pending.parseCount(),
                remaining = entity.remaining.parseCount())
    }

    private fun VisitChargeEntity.toVisitCharge(): VisitCharge {
        return VisitCharge(
                currency = this.currency,
                fee = this.fee,
                typeCode = this.typeCode)
    }

    /**
     * A null domain entitlement yields a null entity rather than throwing. Otherwise each count is
     * written as decimal text, so used = 3 is stored as "3".
     */
    private fun Entitlement?.toEntitlementEntity(): EntitlementEntity? {
        return this?.let { domain ->
            EntitlementEntity().apply {
                this.visitCharge = domain.visitCharge.toVisitChargeEntity()
                this.entitlement = domain.entitlement.toString()
                this.used = domain.used.toString()
                this.pending = domain.pending.toString()
                this.remaining = domain.remaining.toString()
            }
        }
    }

    private fun VisitCharge.toVisitChargeEntity(): VisitChargeEntity {
        return VisitChargeEntity().apply {
            // The labelled this is needed because inside apply a plain this means the new entity,
            // not the domain charge being copied.
            this.currency = this@toVisitChargeEntity.getCurrency()
            this.fee = this@toVisitChargeEntity.getFee()
            this.typeCode = this@toVisitChargeEntity.getTypeCode()
        }
    }

    // An unlimited entitlement is represented as Int.MAX_VALUE
    private fun String.parseCount() = if (Entitlement.isInfinite(this)) Int.MAX_VALUE else this.toInt()

    /**
     * A null list gives an empty list, and null elements are dropped before mapping, so [a, null,
     * b] yields two allocations.
     */
    fun toAllocations(entities: List<AllocationEntity?>?): List<Allocation> {
        return entities?.filterNotNull()?.map(this::toAllocation) ?: emptyList()
    }

    /**
     * Both the guest and the member entitlements are converted here, so the entity must carry
     * both, while the creation and validity dates are copied as they stand.
     */
    fun toAllocation(allocationEntity: AllocationEntity): Allocation {
        return Allocation.newBuilder()
                .setCreationDate(allocationEntity.creationDate)
                .setFreeGuestsPerExperience(allocationEntity.freeGuestsPerExperience)
                .setGuestEntitlement(toEntitlement(allocationEntity.guestEntitlement))
                .setMemberEntitlement(toEntitlement(allocationEntity.memberEntitlement))
                .setSharedMemberGuestAllowance(allocationEntity.isSharedMemberGuestAllowance)
                .setValidFromDate(allocationEntity.validFromDate)
                .setValidToDate(allocationEntity.validToDate)
                .build()
    }

    fun toAllocationEntity(allocation: Allocation): AllocationEntity {
        return AllocationEntity().apply {
            creationDate = allocation.creationDate
            freeGuestsPerExperience = allocation.freeGuestsPerExperience
            // Going through the nullable extension means a missing domain entitlement leaves the
            // entity field null.
            guestEntitlement = allocation.guestEntitlement.toEntitlementEntity()
            memberEntitlement = allocation.memberEntitlement.toEntitlementEntity()
            isSharedMemberGuestAllowance = allocation.isSharedMemberGuestAllowance
            validFromDate = allocation.validFromDate
            validToDate = allocation.validToDate
        }
    }
}
