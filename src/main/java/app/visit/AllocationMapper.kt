/*
 * Turns a realtime allocation response into one Allocation built from the allocation group that
 * the response marks as default. map first finds the default group id among the lounge visit
 * allocation references. It then looks up the allocation with that id in the balance's allocations
 * and builds member and guest entitlements from it. Counts arrive as strings, and any string that
 * Entitlement reports as infinite becomes Int.MAX_VALUE.
 */
package app.visit

import app.allocation.dto.AllocationDto
import app.allocation.dto.Member
import app.allocation.dto.MemberChargeData
import app.allocation.dto.RealtimeAllocationDto
import app.inventory.Allocation
import app.inventory.Entitlement
import app.inventory.VisitCharge
import java.util.Date
import javax.inject.Inject

internal class AllocationMapper @Inject constructor() {
    /**
     * Builds an Entitlement with its arguments in the order type, entitlement, used, pending,
     * remaining, and each count passes through parseCount.
     */
    private fun mapMember(member: Member): Entitlement {
        val used = parseCount(member.used)
        val remaining = parseCount(member.remaining)
        val entitlement = parseCount(member.entitlement)
        val pending = parseCount(member.pending)
        val type = mapChargeData(member.memberChargeData)
        return Entitlement(
            type,
            entitlement,
            used,
            pending,
            remaining
        )
    }

    private fun mapChargeData(chargeData: MemberChargeData): VisitCharge {
        return VisitCharge(
            fee = chargeData.visitFee,
            currency = chargeData.visitFeeCurrency,
            typeCode = chargeData.visitFeeTypeCode
        )
    }

    /**
     * Returns the first allocation whose group id equals id, or null when none does; with a null
     * id, only an allocation whose group id is also null can match.
     */
    private fun findAllocation(
        list: List<AllocationDto>,
        id: Int?
    ): AllocationDto? {

        list.forEach {
            if (it.allocationGroupId == id)
                return it
        }
        return null
    }

    /**
     * Returns the group id of the first reference flagged isDefault, or null when no reference is
     * flagged.
     */
    private fun findDefaultId(realtimeAllocationDto: RealtimeAllocationDto): Int? {
        realtimeAllocationDto.balance.assignments.loungeVisit.allocationReferences.forEach { allocationReference ->
            if (allocationReference.isDefault)
                return allocationReference.allocationGroupId

        }
        return null
    }

    private fun mapAllocation(allocationDto: AllocationDto?): Allocation {
        val sharedMemberGuestAllowance = allocationDto?.sharedMemberGuestAllowance ?: false
        val guest = allocationDto!!.guest
        val member = allocationDto.member
        // The creation date is the moment of mapping, not a value taken from the response.
        return Allocation.newBuilder()
            .setCreationDate(Date())
            .setValidFromDate(allocationDto.validFrom)
            .setValidToDate(allocationDto.validTo)
            .setSharedMemberGuestAllowance(sharedMemberGuestAllowance)
            .setGuestEntitlement(mapMember(guest))
            .setMemberEntitlement(mapMember(member))
            .setFreeGuestsPerExperience(allocationDto.freeGuestsPerExperience)
            .build()

    }

    /**
     * Entitlement.isInfinite decides which strings mean unlimited; any other string must parse as
     * an integer, so "12" gives 12 and a non-numeric string makes toInt throw
     * NumberFormatException.
     */
    private fun parseCount(count: String) =
        if (Entitlement.isInfinite(count))
            Int.MAX_VALUE
        else
            count.toInt()

    fun map(realtimeAllocationDto: RealtimeAllocationDto): Allocation {
        val allocationDtos = realtimeAllocationDto.balance.allocations
        val defaultId = findDefaultId(realtimeAllocationDto)
        val allocationDto = findAllocation(allocationDtos, defaultId)
        return mapAllocation(allocationDto)
    }

}
