/*
 * Analytics event for location permission outcomes, with a fixed category and type. The nested
 * mapper builds the label from a request's status and permission; for example, GRANTED for p gives
 * "granted p".
 */
package com.rallazo.feature.nearby

import javax.inject.Inject
import app.prompt.AnalyticsEvent

data class PermissionsEvent(
    override val label: String
) : AnalyticsEvent() {
    override val category get() = "location"
    override fun getType() = "permissions"

    class PermissionsEventMapper @Inject constructor() {
        fun map(request: PermissionRequest) = PermissionsEvent(
            when (request.status) {
                PermissionRequest.PermissionStatus.GRANTED -> "granted " + request.permission
                PermissionRequest.PermissionStatus.REJECTED -> "rejected " + request.permission
            }
        )
    }
}
