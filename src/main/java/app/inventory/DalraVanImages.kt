/*
 * Holds two optional image URLs, one for the issuer and one for the network, compared by value.
 */
package app.inventory

class DalraVanImages(
    val issuerImageUrl: String? = null,
    val networkImageUrl: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalraVanImages) return false

        if (issuerImageUrl != other.issuerImageUrl) return false
        if (networkImageUrl != other.networkImageUrl) return false

        return true
    }

    /**
     * A null URL hashes as 0, so two instances with both URLs null are equal and hash the same.
     */
    override fun hashCode(): Int {
        var result = issuerImageUrl?.hashCode() ?: 0
        result = 31 * result + (networkImageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DalraVanImages(issuerImageUrl=$issuerImageUrl, networkImageUrl=$networkImageUrl)"
    }
}
