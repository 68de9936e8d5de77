/*
 * Persists a currency code, provider and amount as a Realm object, with a nested mapper that
 * converts to and from the domain Money type through the read and write accessors.
 */
package airport.model

import app.inventory.Money
import io.realm.RealmObject
import java.util.Objects
import javax.inject.Inject
import javax.inject.Singleton

open class MoneyEntity(
    private var currencyCode: String? = null,
    private var provider: String? = null,
    private var amount: Double? = null
) : RealmObject() {

    fun readAmount(): Double? = amount

    fun readCurrencyCode(): String? = currencyCode

    fun readProvider(): String? = provider

    fun writeAmount(value: Double?) {
        amount = value
    }

    fun writeCurrencyCode(value: String?) {
        currencyCode = value
    }

    fun writeProvider(value: String?) {
        provider = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is-check, so an instance of a subclass holding the same three values also
        // compares equal.
        if (other !is MoneyEntity) return false

        if (currencyCode != other.currencyCode) return false
        if (provider != other.provider) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        // Objects.hash treats a null field as 0, which keeps hashCode consistent with the
        // null-tolerant equals.
        return Objects.hash(currencyCode, provider, amount)
    }


    override fun toString(): String {
        return "MoneyEntity(currencyCode=$currencyCode, provider=$provider, amount=$amount)"
    }

    @Singleton
    class MoneyMapper @Inject constructor() {

        fun toDomain(entity: MoneyEntity): Money {
            // Money's constructor is filled positionally, in currency code, provider, amount
            // order.
            return Money(
                entity.readCurrencyCode(),
                entity.readProvider(),
                entity.readAmount()
            )
        }

        fun toEntity(domain: Money): MoneyEntity {
            // All three fields start null and are then set from the domain object.
            return MoneyEntity().apply {
                writeAmount(domain.amount)
                writeCurrencyCode(domain.currencyCode)
                writeProvider(domain.provider)
            }
        }


    }
}
