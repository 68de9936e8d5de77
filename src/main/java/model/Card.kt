package model

/**
 * A payment card as the member types it on the card details form.
 */
data class Card(
    val name: String,
    val cardNumber: String,
    val expiryDate: String
)
