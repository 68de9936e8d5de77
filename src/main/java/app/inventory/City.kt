/*
 * Describes a city by internal name, display name, image URL and location id, and compares cities
 * by value.
 */
package app.inventory

class City(
    val name: String,
    val imageUrl: String,
    val displayName: String,
    val locationId: String
) {
    /**
     * Equality and hashCode use all four fields, so two cities sharing a locationId but differing
     * in any text field are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is City) return false

        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (displayName != other.displayName) return false
        if (locationId != other.locationId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + locationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "City(name=$name, imageUrl=$imageUrl, displayName=$displayName, locationId=$locationId)"
    }
}
