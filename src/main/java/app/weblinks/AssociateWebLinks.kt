/*
 * Builds this variant's page links through buildWebLink. Every overridden path holds a %s slot,
 * and none adds appWrap=1. Pages not overridden here, namely editDelivery, editEmail,
 * editPassword, join, activatingFaq and profileDetails, return the root link from main.
 */
package app.weblinks

import app.login.AppEnvironment
import javax.inject.Inject

class AssociateWebLinks @Inject constructor(
    baseUrl: String,
    languageResolver: AppEnvironment
) : BaseWebLinks(baseUrl, languageResolver) {

    override fun forgotPassword(): String =
        buildWebLink("/%s/associate/forgot-password")

    override fun conditionsOfUse(): String =
        buildWebLink("/%s/mobile-conditions-of-use")

    override fun privacyNotice(): String =
        buildWebLink("/%s/mobile-privacy-notice")

    override fun termsOfUse(): String =
        buildWebLink("/%s/mobile-terms-of-use")

    /**
     * The dashboard path is just the language slot followed by a slash.
     */
    override fun dashboard(): String =
        buildWebLink("/%s/")

    override fun editPersonal(): String =
        buildWebLink("/%s/mobile-app-edit-personal-page")

    override fun editCard(): String =
        buildWebLink("/%s/mobile-app-edit-card-page")

    override fun editAccount(): String =
        buildWebLink("/%s/mobile-app-edit-account-page")

    override fun registration(): String =
        buildWebLink("/%s/mobile-app-registration")

    companion object
}
