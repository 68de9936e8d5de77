/*
 * Builds page links through buildWebLink, and every overridden path holds a %s slot. editDelivery,
 * editEmail, editPassword, join, activatingFaq and profileDetails are not overridden, so they
 * return the root link from main.
 */
package app.weblinks

import app.login.AppEnvironment
import javax.inject.Inject

class WebLinks @Inject constructor(
    baseUrl: String,
    languageResolver: AppEnvironment
) : BaseWebLinks(baseUrl, languageResolver) {

    override fun forgotPassword(): String =
        buildWebLink("/%s/forgot-password")

    override fun conditionsOfUse(): String =
        buildWebLink("/%s/mobile-conditions-of-use")

    override fun privacyNotice(): String =
        buildWebLink("/%s/mobile-privacy-notice")

    override fun termsOfUse(): String =
        buildWebLink("/%s/mobile-terms-of-use")

    override fun editPersonal(): String =
        buildWebLink("/%s/mobile-app-edit-personal-page")

    override fun editCard(): String =
        buildWebLink("/%s/mobile-app-edit-card-page")

    /**
     * Unlike AssociateWebLinks, this dashboard points at a profile page under the language slot.
     */
    override fun dashboard(): String =
        buildWebLink("/%s/dashboard/profile")

    override fun editAccount(): String =
        buildWebLink("/%s/mobile-app-edit-account-page")

    override fun registration(): String =
        buildWebLink("/%s/mobile-app-registration")

    companion object
}
