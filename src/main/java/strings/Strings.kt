/*
 * Runs a block only for strings that are neither null nor empty.
 */
package strings

fun String?.ifNotEmpty(block: (String) -> Unit) {
    if (!this.isNullOrEmpty()) {
        block(this)
    }
}
