/*
 * Holds the base URL and locale provider shared by the link classes, and declares every page link
 * as an open method. Each page defaults to the root link, so a subclass overrides only the pages
 * it has paths for. Default and overridden links alike pass through buildWebLink, so all of them
 * are translated the same way.
 */
package app.weblinks

import app.login.AppEnvironment

open class BaseWebLinks(
    private val baseUrl: String,
    private val localeProvider: AppEnvironment
) {

    // Appends the path to the base URL and lets the locale provider localise it
    fun buildWebLink(path: String): String {
        // The %s slot is not filled here; the whole concatenated string is passed to translate.
        return localeProvider.translate(baseUrl + path)
    }

    // Root link, used by every page that a subclass does not override
    fun main(): String = buildWebLink("")

    /**
     * Every open page method returns main(), the translated base URL with an empty path, until a
     * subclass overrides it.
     */
    open fun privacyNotice(): String {
        val link = main()
        return link
    }

    open fun forgotPassword(): String {
        val link = main()
        return link
    }

    open fun conditionsOfUse(): String {
        val link = main()
        return link
    }

    open fun editDelivery(): String {
        val link = main()
        return link
    }

    open fun editEmail(): String {
        val link = main()
        return link
    }

    open fun editCard(): String {
        val link = main()
        return link
    }

    open fun activatingFaq(): String {
        val link = main()
        return link
    }

    open fun join(): String {
        val link = main()
        return link
    }

    open fun editPassword(): String {
        val link = main()
        return link
    }

    open fun editPersonal(): String {
        val link = main()
        return link
    }

    open fun dashboard(): String {
        val link = main()
        return link
    }

    open fun editAccount(): String {
        val link = main()
        return link
    }

    open fun profileDetails(): String {
        val link = main()
        return link
    }

    open fun registration(): String {
        val link = main()
        return link
    }

    open fun termsOfUse(): String {
        val link = main()
        return link
    }
}
