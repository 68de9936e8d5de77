/*
 * Stores a price as a Realm object and converts it to and from the domain Price. The nested mapper
 * hands each money list to the money mapper. It turns the two string keys into domain values
 * through the offer type and state mappers, and writes them back as their keys. Reading treats a
 * missing list as empty, while writing always builds three fresh RealmLists.
 */
package airport.model

import app.inventory.Price
import app.visit.OfferMapper
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Objects
import javax.inject.Inject
import javax.inject.Singleton

open class PriceEntity(
    var priceModel: String? = null,
    var context: String? = null,
    var totalPrices: RealmList<MoneyEntity>? = RealmList(),
    var memberPrices: RealmList<MoneyEntity>? = RealmList(),
    var guestPrices: RealmList<MoneyEntity>? = RealmList()
) : RealmObject() {

    /**
     * All five constructor properties decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceEntity) return false

        return priceModel == other.priceModel && context == other.context &&
            totalPrices == other.totalPrices && memberPrices == other.memberPrices &&
            guestPrices == other.guestPrices
    }

    /**
     * Hash covers the same five properties that equals compares.
     */
    override fun hashCode(): Int =
        Objects.hash(priceModel, context, totalPrices, memberPrices, guestPrices)

    @Singleton
    class PriceEntityMapper @Inject constructor(
        private val moneyMapper: MoneyEntity.MoneyMapper,
        private val contextMapper: OfferMapper.TypeMapper,
        private val priceModelMapper: OfferMapper.StateMapper
    ) {

        // Maps in list order, and an empty input gives an empty result.
        fun toDomainList(entity: RealmList<PriceEntity>): List<Price> = entity.map { toDomain(it) }

        fun toDomain(entity: PriceEntity): Price {
            // The stored key may be null, and what that becomes is left to the state mapper.
            val model = priceModelMapper.fromValue(entity.priceModel)
            val context = contextMapper.fromValue(entity.context)
            // A null list becomes an empty list rather than failing, so every Price built here has
            // three non-null lists.
            val totals = entity.totalPrices?.map { moneyMapper.toDomain(it) } ?: emptyList()
            val members = entity.memberPrices?.map { moneyMapper.toDomain(it) } ?: emptyList()
            val guest = entity.guestPrices?.map { moneyMapper.toDomain(it) } ?: emptyList()

            return Price(model, context, totals, members, guest)
        }

        fun toEntity(domain: Price): PriceEntity {
            val entity = PriceEntity()
            // Only the domain model is treated as nullable, so a missing model is stored as a null
            // key, while context is read without a null check.
            entity.priceModel = domain.model?.key
            entity.context = domain.context.key

            // Each list is a new RealmList, so the entity never shares a list with the domain
            // object or another entity.
            entity.totalPrices = RealmList<MoneyEntity>().apply {
                this.addAll(domain.totalPrices.map { moneyMapper.toEntity(it) })
            }

            entity.memberPrices = RealmList<MoneyEntity>().apply {
                this.addAll(domain.memberPrices.map { moneyMapper.toEntity(it) })
            }

            entity.guestPrices = RealmList<MoneyEntity>().apply {
                this.addAll(domain.guestPrices.map { moneyMapper.toEntity(it) })
            }

            return entity
        }

        // Result order follows input order: element n of the result is the mapping of element n of
        // domain.
        fun toEntityList(domain: List<Price>): RealmList<PriceEntity> {
            val list = RealmList<PriceEntity>()

            list.addAll(domain.map { toEntity(it) })

            return list
        }
    }
}
