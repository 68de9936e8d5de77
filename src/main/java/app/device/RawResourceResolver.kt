/*
 * Looks up a raw resource id by the name a ResourceNameProvider supplies, searching the context's
 * own package.
 */
package app.device

import android.content.Context
import androidx.annotation.AnyRes

object RawResourceResolver {

    @AnyRes
    @JvmStatic
    fun resolveRawResourceId(context: Context, resourceNameProvider: ResourceNameProvider): Int {
        val resources = context.resources
        // getIdentifier returns 0 when no resource matches.
        return resources.getIdentifier(resourceNameProvider.resourceName(), "raw", context.packageName)
    }

    interface ResourceNameProvider {
        fun resourceName(): String
    }
}
