/*
 * Decides eligibility as a single injected instance: the app must be the PP brand and the stored
 * version must compare as lower than or equal to the configured region value.
 */
package app.inventory

import app.config4.Brand
import app.config4.EnvironmentConfig
import app.version.VersionName
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EligibilityChecker @Inject constructor(private val appDetails: EnvironmentConfig) : AbstractModel() {
	private var timeWindow : VersionName? = null
	
	// True when the stored version compares as lower than or equal to the given one
	private fun isWithin(version: VersionName) : Boolean {
		return when (timeWindow?.compareTo(version)) {
			VersionName.Comparison.Lower, VersionName.Comparison.Equal -> true
			else -> false
		}
	}
	
	private fun isPpApp() : Boolean {
		return (appDetails.brand == Brand.PP)
	}
	
	fun isEligible() : Boolean {
		return (isPpApp() && isWithin(appDetails.region))
	}
	
	/**
	 * Until this is called, or after passing null, isEligible returns false.
	 */
	fun setTimeWindow(window: VersionName?) {
		timeWindow = window
	}

}
