package ii

import s7.c_2
import app.amenity.MoneyDto

/**
 * Both fields are nullable, so callers must handle either being absent.
 */
data class EntitlementBalanceDto(
    @c_2("entitlementType")
    val entitlementType: String?,
    @c_2("balance")
    val balance: MoneyDto?,
)
