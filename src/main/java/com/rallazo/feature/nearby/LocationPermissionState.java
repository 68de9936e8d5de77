/*
 * Declares a permission state made of a set of PermissionRequest values and a granted flag.
 */
package com.rallazo.feature.nearby;

import java.util.Set;

public interface LocationPermissionState {
    Set<PermissionRequest> getPermissions();

    boolean isGranted();
}
