package app.card.submit

import io.reactivex.Completable
import model.Card

/**
 * Sends the member's card to the membership service.
 */
interface CardRepository {
    fun saveCard(card: Card): Completable
}
