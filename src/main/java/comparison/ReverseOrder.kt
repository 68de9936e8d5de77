/*
 * Singleton comparator calling b.compareTo(a) for descending order; reversed() hands back
 * NaturalOrder.
 */
package comparison

internal object ReverseOrder : java.util.Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder
    }
}
