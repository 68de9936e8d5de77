/*
 * Resolves an experiment's variation key for the injected user by asking the Optimizely client,
 * passing the experiment key, the named user id and the profile's analytics params as attributes.
 */
package app.experiment

import analytics.params.ProfileProvider
import com.optimizely.ab.android.sdk.OptimizelyClient
import experiments.ExperimentConfig
import experiments.VariantProvider
import javax.inject.Inject
import javax.inject.Named

class ExperimentVariantProvider @Inject constructor(
    private val optimizelyClient: OptimizelyClient,
    @Named("EXPERIMENT_USER_ID") private val userId: String,
    private val userAttributes: ProfileProvider
) : VariantProvider {
    override fun resolveVariantKey(experiment: ExperimentConfig): String {
        val variation = optimizelyClient.getVariation(
            experiment.experimentKey,
            userId,
            userAttributes.getAnalyticsParams()
        )
        // When the client returns a null variation, the result is experiment.defaultVariation, so
        // callers always get a key.
        return variation?.key ?: experiment.defaultVariation
    }
}
