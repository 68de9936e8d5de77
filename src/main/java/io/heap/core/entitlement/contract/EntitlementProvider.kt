/*
 * Declares the environment string and entitlement list a provider exposes, limited to
 * library-group callers.
 */
package io.heap.core.entitlement.contract

import androidx.annotation.RestrictTo
import entitlement.Entitlement

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
interface EntitlementProvider {
    val environment: String
    val entitlements: List<Entitlement>
}
