package analytics

/**
 * The signed-in member as the analytics tracker reports them: null where the profile lacks a value.
 */
data class UserDetails(
    val membershipNumber: String?,
    val isDMCAvailable: Boolean,
    val email: String?
) {

    /**
     * Gives the member's details each time it is asked, or null while no one is signed in.
     */
    fun interface Provider {
        fun getUserDetails(): UserDetails?
    }
}
