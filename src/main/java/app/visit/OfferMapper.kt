/*
 * Maps a nullable PriceDto into a Price, with the nested lookups resolving price model and context
 * and MoneyMapper converting each money entry. A null input gives null, and any missing price list
 * becomes an empty list.
 */
package app.visit

import app.amenity.PriceDto
import app.inventory.Money
import app.inventory.Price
import javax.inject.Inject

class OfferMapper @Inject constructor(
    private val moneyDtoMapper: MoneyMapper,
    private val contextMapper: TypeMapper,
    private val priceModelMapper: StateMapper
) {
    /**
     * Matches the enum key ignoring case, so "default" and "DEFAULT" are equal; a null or unknown
     * value falls back to PriceContext.DEFAULT.
     */
    class TypeMapper @Inject constructor() {
        fun fromValue(value: String?) = Price.PriceContext.values().find {
            it.key.equals(value, true)
        } ?: Price.PriceContext.DEFAULT
    }

    /**
     * Uses the same case-insensitive match but has no fallback, so an unknown or null model gives
     * null.
     */
    class StateMapper @Inject constructor() {
        fun fromValue(value: String?) = Price.PriceModel.values().find {
            it.key.equals(value, true)
        }
    }

    fun mapOffer(priceDto: PriceDto?): Price? {
        if (priceDto == null) {
            return null
        }

        val priceModel: Price.PriceModel? = priceModelMapper.fromValue(priceDto.model)
        val priceContext: Price.PriceContext = contextMapper.fromValue(priceDto.context)

        val pricesDto = priceDto.prices

        val totalPrices: List<Money> =
            pricesDto?.totalPrices?.map { moneyDtoMapper.mapMoney(it) } ?: emptyList()

        val memberPrices: List<Money> =
            pricesDto?.memberPrices?.map { moneyDtoMapper.mapMoney(it) } ?: emptyList()

        // Guest prices are read from priceDto itself, not from the nested prices object that
        // supplies total and member prices.
        val guestPrices: List<Money> =
            priceDto.guestPrices?.map { moneyDtoMapper.mapMoney(it) } ?: emptyList()

        return Price(
            priceModel,
            priceContext,
            totalPrices,
            memberPrices,
            guestPrices
        )
    }
}
