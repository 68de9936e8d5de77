package util.range

/**
 * Keeps a count within bounds.
 */
object RangeUtils {

    /**
     * The value held between 0 and max, e.g. clamp(8, 5) is 5 and clamp(3, 5) is 3.
     */
    fun clamp(value: Int, max: Int): Int = value.coerceIn(0, max)
}
