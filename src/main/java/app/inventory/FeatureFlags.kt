/*
 * Single lazily created process-wide flag holder; enabled stays null until something sets it.
 */
package app.inventory

internal class FeatureFlags : AbstractModel() {
	var enabled : Boolean? = null
	
	companion object {
		val instance: FeatureFlags
			get() = lazyHolder.value
		
		private val lazyHolder: Lazy<FeatureFlags> = lazy { FeatureFlags() }
	}
}
