/*
 * Turns a map of lounges and their bookmark statuses into MutableLoungeGroups. Each lounge becomes
 * a carousel element through loungeElementFactory. It is then routed by its deluxe access type: no
 * access type sends it to its status group's other bucket, unentitled types go to that group's
 * premium buckets, and entitled types go to two deluxe lists shared across all statuses. Whether
 * entitled lounges are split into included and pay-as-you-go depends on showBadge, which comes
 * from the profile. The groups map is built per lounge type and handed over mutable, so the caller
 * can consume it.
 */
package app.di.map

import android.app.Application
import app.carousel.LoungeCarouselPageElement
import app.carousel.LoungeCarouselPageElementFactory
import app.inventory.ItemStatus
import app.inventory.Lounge
import app.inventory.LoungeAccess
import app.profile4.Profile
import javax.inject.Inject

class MutableLoungeGroupsFactory @Inject constructor(private val context: Application, private val loungeElementFactory: LoungeCarouselPageElementFactory) {

    /**
     * When showBadge is false, every entitled lounge goes into the included list whatever its
     * access subtype. Only when showBadge is true are pay-as-you-go lounges kept apart.
     */
    private fun classifyOffer(
        showBadge: Boolean,
        deluxeIncludedInEntitlements: MutableList<LoungeCarouselPageElement>,
        element: LoungeCarouselPageElement,
        access: LoungeAccess.Entitled,
        deluxePayAsYouGo: MutableList<LoungeCarouselPageElement>
    ) {
        if (!showBadge) {
            deluxeIncludedInEntitlements.add(element)

        } else {
            when (access) {
                is LoungeAccess.Entitled.EntitledIncluded -> deluxeIncludedInEntitlements.add(element)
                is LoungeAccess.Entitled.EntitledPayAsYouGo -> deluxePayAsYouGo.add(element)
            }
        }
    }

    fun create(loungeBookmarks: Map<Lounge, Boolean?>, profile: Profile?): MutableLoungeGroups {
        val groups = mutableMapOf<ItemStatus, LoungeGroup>()
        val deluxePayAsYouGo = mutableListOf<LoungeCarouselPageElement>()
        val deluxeIncludedInEntitlements = mutableListOf<LoungeCarouselPageElement>()
        // With no profile, showBadge is false.
        val showBadge = profile?.isPP3DeferredUser() ?: false
        loungeBookmarks.forEach { (lounge: Lounge, isBookmarked: Boolean?) ->
            val element = loungeElementFactory.createLoungePage(lounge, isBookmarked, profile)
            val loungeType = lounge.type
            // A group is created for each lounge type the first time it is seen, even if that
            // type's lounges all end up in the shared deluxe lists. In that case the group stays
            // empty.
            val group = groups.getOrPut(
                loungeType,
                { LoungeGroup(loungeType, context, showBadge) })
            when (val access = lounge.inventoryDeluxeType) {
                null -> group.other.add(element)
                is LoungeAccess.Entitled -> classifyOffer(
                    showBadge,
                    deluxeIncludedInEntitlements,
                    element,
                    access,
                    deluxePayAsYouGo
                )
                is LoungeAccess.Unentitled.UnentitledIncluded -> group.premiumIncludedInEntitlements.add(
                    element
                )
                is LoungeAccess.Unentitled.UnentitledPayAsYouGo -> group.premiumPayAsYouGo.add(
                    element)
            }
        }
        return MutableLoungeGroups(
            context,
            showBadge,
            deluxePayAsYouGo,
            deluxeIncludedInEntitlements,
            groups
        )
    }
}
