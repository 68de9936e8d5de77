/*
 * Converts a MoneyDto into a Money value; isSelected is the only field that gets normalised, so
 * any value other than true becomes false.
 */
package app.visit

import app.amenity.MoneyDto
import app.inventory.Money
import javax.inject.Inject

class MoneyMapper @Inject constructor() {

    fun mapMoney(moneyDto: MoneyDto): Money {
        // Copies the fields one to one.
        return Money(
            currencyCode = moneyDto.currencyCode,
            provider = moneyDto.provider,
            amount = moneyDto.amount,
            isUnlimited = moneyDto.isUnlimited,
            isSelected = moneyDto.isSelected == true
        )
    }
}
