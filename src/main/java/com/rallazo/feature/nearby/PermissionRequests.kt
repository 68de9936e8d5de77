/*
 * Builds LocationPermissionState values from permission arrays. Every entry gets the same status,
 * and the set goes into either the required or the optional slot of PermissionRequestsImpl.
 */
package com.rallazo.feature.nearby

fun grantedRequests(permissions: Array<String>): LocationPermissionState = PermissionRequestsImpl(
    required = PermissionRequest.permissionSetOf(
        permissions,
        PermissionRequest.PermissionStatus.GRANTED
    )
)

fun rejectedRequests(permissions: Array<String>): LocationPermissionState = PermissionRequestsImpl(
    required = PermissionRequest.permissionSetOf(
        permissions,
        PermissionRequest.PermissionStatus.REJECTED
    )
)

/**
 * The single permission is stored as optional, so the resulting state has an empty required set.
 */
fun rejectedRequest(permission: String): LocationPermissionState = optionalRejectedRequests(arrayOf(permission))

fun optionalRejectedRequests(permissions: Array<String>): LocationPermissionState = PermissionRequestsImpl(
    optional = PermissionRequest.permissionSetOf(
        permissions,
        PermissionRequest.PermissionStatus.REJECTED
    )
)
