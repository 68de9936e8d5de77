/*
 * Value object for one welcome page: a hero drawable id, the title and description text, an
 * optional learn-more URL and an optional service key. The registration code matches these
 * elements by type and the view holder renders them. Equality and hash cover all five properties.
 */
package app.hilt

import androidx.annotation.DrawableRes
import app.list.PageElement

class WelcomeScreenPageElement(
    @DrawableRes
    val heroImage: Int,
    val welcomeScreenTitle: String,
    val welcomeScreenDescription: String,
    val learnMoreUrl: String? = null,
    override val key: WelcomeScreenKey? = null,
) : PageElement() {
    override fun toString(): String {
        return "WelcomeScreenPageElement(heroImage=$heroImage, welcomeScreenTitle=$welcomeScreenTitle, welcomeScreenDescription=$welcomeScreenDescription, learnMoreUrl=$learnMoreUrl, key=$key)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses `is`, so a subclass instance can compare equal to this class.
        if (other !is WelcomeScreenPageElement) return false

        if (heroImage != other.heroImage) return false
        if (welcomeScreenTitle != other.welcomeScreenTitle) return false
        if (welcomeScreenDescription != other.welcomeScreenDescription) return false
        if (learnMoreUrl != other.learnMoreUrl) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the drawable id and then folds in each field with 31, treating null as 0,
        // over the same fields that equals checks.
        var result = heroImage
        result = 31 * result + welcomeScreenTitle.hashCode()
        result = 31 * result + welcomeScreenDescription.hashCode()
        result = 31 * result + (learnMoreUrl?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }
}
