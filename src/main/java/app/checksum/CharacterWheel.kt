package app.checksum

/**
 * A wheel of distinct characters: a digit is written as the character that many steps after the wheel's
 * position at [index], wrapping round, so the same digit reads differently at each position.
 */
class CharacterWheel(private val characters: String) {

    fun radix(): Int = characters.length

    fun encode(digit: Int, index: Int): Char = characters[Math.floorMod(digit + index, radix())]

    fun value(c: Char, index: Int): Int {
        val position = characters.indexOf(c)
        require(position >= 0) { "Character '$c' is not on the wheel" }
        return Math.floorMod(position - index, radix())
    }
}
