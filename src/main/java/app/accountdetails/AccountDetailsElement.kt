/*
 * Immutable state for the account details row; every flag defaults to false and every text to
 * null.
 */
package app.accountdetails

import app.list.PageElement

data class AccountDetailsElement(
    val sectionUpdatable: Boolean = false,
    val emailUpdatable: Boolean = false,
    val passwordUpdatable: Boolean = false,
    val username: String? = null,
    val showPassword: Boolean = false,
    val emailAddress: String? = null,
) : PageElement()
