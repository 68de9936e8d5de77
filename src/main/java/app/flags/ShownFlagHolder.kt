/*
 * Holds a shown flag, initially true, on one lazily built instance returned by instance.
 */
package app.flags

import app.inventory.AbstractModel

class ShownFlagHolder : AbstractModel() {

    var shown = true

    companion object {
        private val instanceLazy by lazy { ShownFlagHolder() }

        val instance: ShownFlagHolder
            get() = instanceLazy
    }
}
