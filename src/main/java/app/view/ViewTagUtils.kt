/*
 * Stores an EntitlementRepository on a view under ApiHostInterceptor.tagKey.
 */
package app.view

import android.view.View

fun View.setViewTag(value:EntitlementRepository){
    setTag(ApiHostInterceptor.tagKey, value)
}
