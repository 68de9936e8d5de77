// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): fetches a venue's dynamic POIs from the SDK's
// server (its answer: dynamic POI lists by venue id) and hands them, or the failure, to the caller.
package com.dorvomex.sdk.llprivate.dynamicpois

import com.dorvomex.sdk.llprivate.LLDynamicPOIsList
import com.dorvomex.sdk.llprivate.LL_REST_BASE_URL
import com.dorvomex.sdk.llprivate.configureRetrofit

suspend fun downloadAllDynamicPOIs(
    accountID: String,
    venueId: String,
    onSuccess: suspend (LLDynamicPOIsList) -> Unit,
    onFailure: suspend (Throwable) -> Unit
) {
    val dynamicPOIs = try {
        val service = configureRetrofit(LL_REST_BASE_URL).build().create(GetAllDynamicPOIsService::class.java)
        // A venue the answer leaves out has no dynamic POIs.
        service.getAllDynamicPOIs(accountID, venueId)[venueId] ?: LLDynamicPOIsList()
    } catch (t: Throwable) {
        onFailure(t)
        return
    }
    onSuccess(dynamicPOIs)
}
