/*
 * Fills a DmcTextFields with three labelled pairs and leaves the second slot null. Labels come
 * from a context localized by useEnglish, and dates are formatted with the locale that
 * systemLocale resolves for the same flag.
 */
package com.rallazo.app.ui.dmc

import android.content.Context
import app.login.AppEnvironment
import com.rallazo3.R
import app.device.selectLocalizedContext
import app.profile4.Profile

/*
 * Builds the membership number, creation date and expiry date fields of the card.
 */
internal class MembershipDetailsFactory(
    private val context: Context,
    private val systemLocale: AppEnvironment,
) : DmcTextFieldsFactory {

    /**
     * A missing membership number becomes an empty value, so the field still appears with its
     * label.
     */
    override fun createTextFields(profile: Profile, useEnglish: Boolean): DmcTextFields {
        val localizedContext = context.selectLocalizedContext(useEnglish)
        return DmcTextFields(
            Pair(localizedContext.getString(R.string.dmc_membership_number), profile.membershipNumber ?: ""),
            null,
            Pair(localizedContext.getString(R.string.dmc_membership_creation_date),
                formatDate(profile.membershipCreationDate, systemLocale.resolveLocale(useEnglish))),
            Pair(localizedContext.getString(R.string.dmc_membership_expiry_date),
                formatDate(profile.membershipExpiryDate, systemLocale.resolveLocale(useEnglish)))
        )
    }
}
