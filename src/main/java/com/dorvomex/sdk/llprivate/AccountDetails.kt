/*
 * Holds one account's identifiers, name and timestamps, each as a non-null string.
 */
package com.dorvomex.sdk.llprivate

data class AccountDetails(
    val objectType: String,
    val shortId:String,
    val deletedAt: String,
    val updatedAt: String,
    val createdAt: String,
    val id: String,
    val name: String
)
