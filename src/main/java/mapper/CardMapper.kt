package mapper

import com.google.gson.annotations.SerializedName
import model.Card

/** The card as the card API takes it; the field names follow its error codes. */
data class CardRequest(
    @SerializedName("name_on_card") val nameOnCard: String,
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("expiry_date") val expiryDate: String
)

object CardMapper {
    fun map(card: Card) = CardRequest(card.name, card.cardNumber, card.expiryDate)
}
