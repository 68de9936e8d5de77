/*
 * Supplies the profile page sections that ProfileElementsBuilder orders and styles. These are
 * account details, address, personal details, a web-link row gated by a feature flag, and a
 * delete-account row; there is no extra-info section. Whether each section can be edited comes
 * from the single ShownFlagHolder.instance.shown value, read again each time a section is built.
 */
package app.profile3

import android.app.Application
import app.accountdetails.AccountDetailsElement
import app.address.AddressElement
import app.flags.ShownFlagHolder
import app.list.PageElement
import app.personaldetails.PersonalDetailsElement
import app.profile2.ViewProfileOnWebFlag
import app.profile4.Profile
import app.ui.account.ActionRowItem
import javax.inject.Inject

class ProfileElementFactory @Inject constructor(
    private val application: Application,
    private val viewProfileOnWebFeatureFlag: ViewProfileOnWebFlag
) : ProfileElementsBuilder() {
    override fun createHeader(profile: Profile): PageElement? {
        val email = profile.email
        // Both values read the same field, so email and password editability always match.
        val showNewPassword = ShownFlagHolder.instance.shown
        val showEmail = ShownFlagHolder.instance.shown
        return AccountDetailsElement(
            showPassword = true,
            emailAddress = email,
            sectionUpdatable = false,
            emailUpdatable = showEmail,
            passwordUpdatable = showNewPassword
        )
    }

    override fun createDetails(profile: Profile): PageElement? {
        val showNewAddress = ShownFlagHolder.instance.shown
        return AddressElement(
            updatable = showNewAddress,
            organisation = profile.companyName,
            houseNumber = profile.address1,
            addressLine1 = profile.address2,
            addressLine2 = profile.address3,
            townCity = profile.city,
            postCode = profile.postcode,
            countryCode = profile.isoCountryCode,
            stateOrProvince = profile.stateOrProvince
        )
    }

    override fun createWebLink(): PageElement? {
        // When the flag is off, null leaves the row out of the list built by buildElements.
        return if (viewProfileOnWebFeatureFlag.enabled) {
            ActionRowItem.AccountBillingItem(application)
        } else null
    }

    override fun createSummary(profile: Profile): PageElement? {
        val showNewPersonal = ShownFlagHolder.instance.shown
        return PersonalDetailsElement(
            sectionUpdatable = showNewPersonal,
            title = profile.title,
            firstName = profile.forename,
            lastName = profile.surname,
            telephoneNumber = profile.phone,
            residence = null
        )
    }

    override fun createActionCard(): PageElement {
        return ActionRowItem.DeleteAccountItem(application)
    }

    /**
     * Always null, so buildElements never includes an extra-info element.
     */
    override fun createExtraInfo(profile: Profile): PageElement? = null
}
