package com.dorvomex.sdk.llprivate

import com.google.gson.annotations.SerializedName

/** Response from the list account API */
data class AccountListResponse(
    /** Maps the field to the "accounts" key of the API response. */
    @SerializedName("accounts") val accounts: List<AccountDetails>)
