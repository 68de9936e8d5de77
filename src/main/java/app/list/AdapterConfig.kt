/*
 * Creates a CompositeHolderFactory and runs the configuration block on it.
 */
package app.list

fun buildHolderFactory(config: CompositeHolderFactory.() -> Unit): PageElementAdapter2 =
    CompositeHolderFactory().apply(config)
