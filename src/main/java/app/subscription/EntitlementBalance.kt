/*
 * Pairs an optional entitlement type with an optional Money balance, both null by default.
 */
package app.subscription

import app.inventory.Money
import java.util.Locale

data class EntitlementBalance(
    val entitlementType: EntitlementType?=null,
    val balance: Money?=null
) {
    enum class EntitlementType {
        INCLUSIVE, REWARDED, COMPLIMENTARY;

        companion object {
            /**
             * Input and names are lowercased with the English locale, so "Rewarded" gives
             * REWARDED; null or unknown input gives null.
             */
            fun fromValue(value: String?) = when (value?.lowercase(Locale.ENGLISH)) {
                INCLUSIVE.name.lowercase(Locale.ENGLISH) -> INCLUSIVE
                REWARDED.name.lowercase(Locale.ENGLISH) -> REWARDED
                COMPLIMENTARY.name.lowercase(Locale.ENGLISH) -> COMPLIMENTARY
                else -> null
            }
        }
    }
}
