package app.config3

import com.google.android.gms.tasks.Task
import app.config.flags.EditProfileFlagSync
import app.config.flags.WebConsumerIdFlagSync
import app.config.remote.ActionSource
import app.config.remote.AmexEndDateConfig
import app.config.remote.ConfigHandler
import app.config.remote.GeofenceConfig
import app.config.remote.KeyValueStore
import app.config.remote.LoginUrlConfig
import app.config.remote.LoungeReviewConfig
import app.config.remote.MinimumVersionAssociateConfig
import app.config.remote.WayfindingConfig
import app.config.remote.WinnerConfig
import app.inventory.EligibilityChecker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rallazo3.R
import io.reactivex.Completable

/**
 * Provides initial configurations for a variety of features from Firebase. If adding new
 * behaviours based on remote config, ensure they are done via [ConfigHandler] implementations.
 */
class RemoteConfigInitializer(private val remoteConfig: FirebaseRemoteConfig,
                              loungeReviewConfig: EligibilityChecker,
                              private val firebaseConfigData: KeyValueStore
) : ActionSource {

	/**
	 * List of config initializers to initialize
	 */
	private val initializers = listOf(
			LoginUrlConfig(),
            AmexEndDateConfig(),
			WinnerConfig(),
			LoungeReviewConfig(loungeReviewConfig),
			GeofenceConfig(),
			WayfindingConfig(),
			MinimumVersionAssociateConfig(),
			WebConsumerIdFlagSync(),
			EditProfileFlagSync()
	)

	/**
	 * Configs are applied at construction, so every handler has values before any fetch completes.
	 */
	init {
		remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        applyConfigs()
	}

	private fun fetchRemoteConfig() {
		remoteConfig.fetchAndActivate().addOnCompleteListener { onFetchComplete(it) }
	}

	/**
	 * Configs are applied again after the fetch so handlers see the fetched values, and this
	 * happens before task.isSuccessful() is called.
	 */
	private fun onFetchComplete(task: Task<Boolean>) {
		applyConfigs()
		task.isSuccessful()
	}

	/**
	 * Applies all active configs
	 */
	private fun applyConfigs() {
		// Runs in list order; a handler that depends on another's result must come after it.
		initializers.forEach { it.applyConfig(firebaseConfigData) }
	}

	/**
	 * The fetch starts only from the lambda handed to Completable.fromAction, never from construction.
	 */
	override fun getAction(): Completable = Completable.fromAction { fetchRemoteConfig() }
}
