/*
 * Parses a semantic version string once at construction into major, minor, patch, pre-release and
 * build fields, and compares two versions by those fields. A pre-release ranks below its plain
 * release. Construction parses first, then validates the pre-release and build parts in that
 * order. Any failure leaves major at -1, which `isValid` treats as invalid and `compareTo` reports
 * as `Comparison.Invalid`. Equality and hashing use only the raw text, so "1.0" and "1.0.0"
 * compare Equal but are not `equals`.
 */
package app.version

import kotlin.math.min

class VersionName(val versionText: String?) {
    // major.minor.patch, optionally followed by -preRelease and +buildMetadata
    private val semVerPattern = Regex("(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:-([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?(?:\\+([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?")
    /**
     * Rechecks the pre-release and build parts after parsing.
     */
    private val versionIdentifiersPattern = Regex("[\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*")

    /**
     * -1 marks an unparsed or reset version.
     */
    private var major = -1
    private var minor = -1
    private var patch = -1

    private var preRelease: String? = null
    private var buildMetadata: String? = null

    init {
        semanticAttributes()
        validatePreRelease()
        validateBuildMetadata()
    }

    private fun semanticAttributes() {
        // `matchEntire` needs the whole text to match. A null text or no match leaves every field
        // at its default.
        val matches = versionText?.let { semVerPattern.matchEntire(it) }
        val groups = matches?.groupValues
        // An empty major group means there is no leading number, as in "-beta", so the version
        // stays invalid.
        if (groups != null && groups[1].isNotEmpty()) {
            major = parseNumberOrDefault(groups[1])
            // A missing minor or patch parses to 0, so "2" reads as 2.0.0.
            minor = parseNumberOrDefault(groups[2])
            patch = parseNumberOrDefault(groups[3])
            preRelease = groups[4].nullIfEmpty()
            buildMetadata = groups[5].nullIfEmpty()
        }
    }

    /**
     * Compares pre-release identifiers position by position. A numeric identifier ranks below an
     * alphanumeric one, and two alphanumeric identifiers compare as strings. When all shared
     * positions are equal, the shorter list is lower, e.g. alpha < alpha.1.
     */
    private fun compareIdentifiers(ids: List<String>, otherIds: List<String>): Int {
        val minLength = min(ids.size, otherIds.size)
        for (i in 0..minLength - 1) {
            if (ids[i] != otherIds[i]) {
                val currIsNumber = ids[i].isNumeric()
                val otherIsNumber = otherIds[i].isNumeric()

                return when {
                    currIsNumber && !otherIsNumber -> -1
                    !currIsNumber && otherIsNumber -> 1
                    !currIsNumber && !otherIsNumber -> {
                        if (ids[i] > otherIds[i]) 1
                        else if (ids[i] < otherIds[i]) -1
                        else continue
                    }
                    // Both identifiers are numeric here, so "2" vs "10" compares as 2 < 10 rather
                    // than by text.
                    ids[i].toInt() > otherIds[i].toInt() -> 1
                    ids[i].toInt() < otherIds[i].toInt() -> -1
                    else -> continue
                }
            }
        }
        return when {
            ids.size < otherIds.size -> -1
            ids.size > otherIds.size -> 1
            else -> 0
        }
    }

    /**
     * Returns negative, zero or positive, checking major, minor, then patch. Build metadata never
     * takes part, so 1.0.0+a and 1.0.0+b compare as 0.
     */
    private fun compareVersions(other: VersionName): Int {
        if (major > other.major) return 1
        else if (major < other.major) return -1

        if (minor > other.minor) return 1
        else if (minor < other.minor) return -1

        if (patch > other.patch) return 1
        else if (patch < other.patch) return -1

        // A version with a pre-release ranks below the same version without one, e.g. 1.0.0-rc <
        // 1.0.0.
        if (preRelease == null && other.preRelease == null) return 0
        else if (preRelease != null && other.preRelease == null) return -1
        else if (preRelease == null && other.preRelease != null) return 1

        // Both pre-releases are non-null here, and "rc.1" splits into ["rc", "1"].
        val preRelIds = preRelease.orEmpty().split(".")
        val otherPreRelIds = other.preRelease.orEmpty().split(".")
        return compareIdentifiers(preRelIds, otherPreRelIds)
    }

    private fun validatePreRelease() = validateSubVersions(preRelease)

    private fun validateBuildMetadata() = validateSubVersions(buildMetadata)

    private fun String.matches(): Boolean = versionIdentifiersPattern.matches(this)

    /**
     * A null part passes. A non-null part is checked against the identifier pattern, and a failed
     * match resets every field.
     */
    private fun validateSubVersions(subVersion: String?) {
        subVersion?.let { clearUnlessValid(it.matches()) }
    }

    // An invalid pre-release or build part invalidates the whole version
    private fun clearUnlessValid(valid: Boolean) {
        if (!valid) {
            major = -1
            minor = -1
            patch = -1
            preRelease = null
            buildMetadata = null
        }
    }

    /**
     * The argument is parsed as a new VersionName, so a null or unparsable text gives
     * `Comparison.Invalid`.
     */
    fun compareWith(other: String?): Comparison = compareTo(VersionName(other))

    fun compareTo(versionNameToCompare: VersionName): Comparison {
        // If either side is invalid, the result is Invalid before any field is compared.
        val invalidInputs = !(versionNameToCompare.isValid() && isValid())
        if (invalidInputs) return Comparison.Invalid

        val compareValue = compareVersions(versionNameToCompare)

        return when {
            compareValue < 0 -> Comparison.Lower
            compareValue == 0 -> Comparison.Equal
            compareValue > 0 -> Comparison.Greater
            else -> Comparison.Invalid
        }
    }

    /**
     * Only major is checked, because both the reset and the unparsed state set it to -1.
     */
    fun isValid(): Boolean = major > -1

    private fun String?.nullIfEmpty(): String? = when {
        isNullOrEmpty() -> null
        else -> this
    }

   /**
    * Empty input is an omitted component and gives 0. Digits too large for Int throw
    * NumberFormatException and give -1.
    */
   private fun parseNumberOrDefault(value: String?): Int {
       return try {
           if (value.isNullOrEmpty()) {
               0
           } else {
               value.toInt()
           }
       } catch (ignored: NumberFormatException) {
           -1
       }

    }

    /**
     * Only strings made entirely of digits count as numeric, so "01" is numeric but "-1" is not.
     */
    private fun String.isNumeric(): Boolean = Regex("\\d+").matches(this)

    enum class Comparison {
        Invalid, Equal, Greater, Lower
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionName) return false
        return versionText == other.versionText
    }

    /**
     * Hashes the same text that `equals` compares, and a null text hashes to 0.
     */
    override fun hashCode(): Int = versionText?.hashCode() ?: 0

    override fun toString(): String = "VersionName(versionText=$versionText)"
}
