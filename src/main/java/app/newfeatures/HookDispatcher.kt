/*
 * Forwards each setEnabled call to every listener in the injected set.
 */
package app.newfeatures

class HookDispatcher(private val hooks: Set<ToggleListener>) : ToggleListener {
    override fun setEnabled(isEnabled: Boolean) {
        hooks.forEach { it.setEnabled(isEnabled) }
    }
}
