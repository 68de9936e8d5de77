package app.experiment

import experiments.ExperimentConfig
import experiments.VariantProvider
import javax.inject.Inject

/**
 * Where the home page puts the travel services: after the favourites (variant 1, the default) or
 * before them (variant 2).
 */
class QuaroVanExperiment @Inject constructor(
    private val variantProvider: VariantProvider
) {

    /**
     * Runs the branch of the user's variant; any variant other than the second runs the first.
     */
    fun <T> resolveOrElse(onVariant1: () -> T, onVariant2: () -> T): T =
        when (variantProvider.resolveVariantKey(CONFIG)) {
            VARIANT_2 -> onVariant2()
            else -> onVariant1()
        }

    private companion object {
        const val VARIANT_1 = "travel_services_after_favourites"
        const val VARIANT_2 = "travel_services_before_favourites"
        val CONFIG = ExperimentConfig("travel_services_position", VARIANT_1)
    }
}
