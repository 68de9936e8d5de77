/*
 * Holds nullable, mutable preference fields, with one shared instance that is created lazily on
 * first access.
 */
package app.inventory

class UserPreferences : AbstractModel() {
    var enabled: Boolean? = null
    var visible: Boolean? = null
    var label: String? = null

    companion object {
        val instance: UserPreferences
            get() = lazyInstance.value

        private val lazyInstance = lazy { UserPreferences() }
    }

}
