package com.rallazo.app.ui.account_deletion

/**
 * Data class to hold user profile details.
 * - [username] - The username of the user.
 * - [email] - The email address of the user.
 */
data class AccountDeletionProfileDetails(
    val username: String,
    val email: String
)
