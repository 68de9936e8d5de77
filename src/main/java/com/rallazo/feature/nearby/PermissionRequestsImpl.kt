package com.rallazo.feature.nearby

/**
 * Optional requests are reported by getPermissions but never affect isGranted.
 */
data class PermissionRequestsImpl(
    private val required: Set<PermissionRequest> = emptySet(),
    private val optional: Set<PermissionRequest> = emptySet()
) : LocationPermissionState {

    /**
     * Union of both sets; a request equal in both appears once.
     */
    private val all = required + optional

    // Granted only when there is at least one required permission and all of them are granted
    override fun isGranted(): Boolean =
            if (required.isEmpty()) {
                false
            } else {
                // reduce is safe here because the empty case returned above.
                required.map { it.status == PermissionRequest.PermissionStatus.GRANTED }
                    .reduce { acc, isGranted -> acc && isGranted }
            }

    override fun getPermissions() = all
}
