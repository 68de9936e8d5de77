/*
 * Helpers for null-first comparison and a shared natural-order comparator.
 */
package comparison

fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Two nulls give 0; compareNullable(null, 5) gives -1.
    return if (a === b) 0
    else if (a == null) -1
    else if (b == null) 1
    else (a as Comparable<Any>).compareTo(b)
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrder as Comparator<T>
}
