/*
 * Pairs a permission name with a granted or rejected status.
 */
package com.rallazo.feature.nearby

data class PermissionRequest(
  val permission: String,
  val status: PermissionStatus
) {
  enum class PermissionStatus {
    GRANTED, REJECTED
  }

  companion object {
    /**
     * Duplicate names collapse into one entry in the Set.
     */
    fun permissionSetOf(permissions: Array<String>, status: PermissionStatus): Set<PermissionRequest> =
      permissions.map { PermissionRequest(it, status) }.toSet()
  }
}
