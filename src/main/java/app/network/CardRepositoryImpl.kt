/*
 * Saves a card by converting it with CardMapper and passing the result to the network service's
 * saveCard, returning that call's result. The nested Dagger module binds this class as the
 * CardRepository implementation.
 */
package app.network

import app.card.submit.CardRepository
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import mapper.CardMapper
import model.Card

class CardRepositoryImpl @Inject constructor(
    private val networkApiService: NetworkApiService
) :
    CardRepository {

    override fun saveCard(card: Card) = networkApiService
        .saveCard(CardMapper.map(card))

    @Module
    interface CardRepositoryModule {
        @Binds
        fun bindCardRepository(impl: CardRepositoryImpl): CardRepository
    }
}
