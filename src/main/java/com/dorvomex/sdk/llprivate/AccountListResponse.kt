package com.dorvomex.sdk.llprivate

import s7.c_2

/** Response from the list account API */
data class AccountListResponse(
    /** Maps the field to the "accounts" key of the API response. */
    @c_2("accounts") val accounts: List<AccountDetails>)
