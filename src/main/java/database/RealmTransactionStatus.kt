/*
 * Mutable holder for one success flag, false until set.
 */
package database

data class RealmTransactionStatus(
    var success: Boolean = false
)
