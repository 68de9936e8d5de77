/*
 * Builds this variant's page links by passing each path to buildWebLink, which prefixes the base
 * URL and hands the result to the environment's translate. Most paths keep a %s slot, and many add
 * appWrap=1. activatingFaq and dashboard have no slot. editAccount is not overridden and returns
 * the root link from main.
 */
package app.weblinks

import app.login.AppEnvironment
import javax.inject.Inject

class AppWrapWebLinks @Inject constructor(
    baseUrl: String,
    languageResolver: AppEnvironment
) : BaseWebLinks(baseUrl, languageResolver) {

    /**
     * The profile details link points at the login page.
     */
    override fun profileDetails(): String =
        buildWebLink("/%s/login")

    override fun forgotPassword(): String =
        buildWebLink("/%s/forgot-details?appWrap=1")

    override fun registration(): String =
        buildWebLink("/%s/activate-your-account?appWrap=1")

    override fun conditionsOfUse(): String =
        buildWebLink("/%s/conditions-of-use?appWrap=1")

    /**
     * There is no %s slot here, so the path itself carries no language part.
     */
    override fun activatingFaq(): String =
        buildWebLink("/activating-your-dmc-faq")

    override fun join(): String =
        buildWebLink("/%s/join?appWrap=1")

    /**
     * Unlike editCard, this dashboard path has no %s slot and no appWrap flag.
     */
    override fun dashboard(): String =
        buildWebLink("/dashboard/my-details")

    override fun editCard(): String =
        buildWebLink("/%s/dashboard/my-details?appWrap=1")

    override fun editEmail(): String =
        buildWebLink("/%s/mobile-app-edit-email-account-page")

    override fun editPassword(): String =
        buildWebLink("/%s/mobile-app-edit-password-account-page")

    override fun editDelivery(): String =
        buildWebLink("/%s/mobile-app-edit-delivery-page")

    override fun editPersonal(): String =
        buildWebLink("/%s/mobile-app-edit-personal-page")

    override fun privacyNotice(): String =
        buildWebLink("/%s/privacy-notice?appWrap=1")

    override fun termsOfUse(): String =
        buildWebLink("/%s/terms-of-use?appWrap=1")

    companion object
}
