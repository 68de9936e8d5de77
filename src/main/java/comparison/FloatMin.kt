/*
 * Returns the smallest argument by folding kotlin.math.min; with no others, first.
 */
package comparison

import kotlin.math.min

fun minFloat(first: Float, vararg other: Float): Float {
    var result = first

    for (value in other) {
        result = min(result, value)
    }

    return result
}
