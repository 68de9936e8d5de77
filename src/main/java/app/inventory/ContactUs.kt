/*
 * Carries contact page content: an optional title and body, a link and a list of service centres,
 * each defaulting to null or empty when omitted.
 */
package app.inventory

class ContactUs(
    val title: String? = null,
    val content: String? = null,
    private val link: ContactUsLink = ContactUsLink(),
    val serviceCentres: List<String> = emptyList()
) {
    /**
     * The private link still takes part in equality, hashCode and toString, so two instances with
     * equal visible fields can differ by link alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactUs) return false

        if (title != other.title) return false
        if (content != other.content) return false
        if (link != other.link) return false
        if (serviceCentres != other.serviceCentres) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + link.hashCode()
        result = 31 * result + serviceCentres.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactUs(title=$title, content=$content, link=$link, serviceCentres=$serviceCentres)"
    }
}
