/*
 * Binds VariantProvider and FeatureFlags to their implementations and provides the Optimizely
 * client plus a @Named experiment user id.
 */
package app.di3;

import app.device.DeviceIdProvider;
import app.experiment.ExperimentVariantProvider;
import com.optimizely.ab.android.sdk.OptimizelyClient;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import experiments.VariantProvider;
import featureflags.FeatureFlags;
import featureflags.RemoteConfigFeatureFlags;
import javax.inject.Named;

/**
 * Experiments: each experiment's variant comes from the Optimizely client, for this device.
 * Feature switches come from remote config.
 */
@Module
public abstract class ConfigModule {

    @Binds
    abstract VariantProvider bindVariantProvider(ExperimentVariantProvider provider);

    @Binds
    abstract FeatureFlags bindFeatureFlags(RemoteConfigFeatureFlags flags);

    /**
     * Unscoped and static, so each injection constructs a new OptimizelyClient.
     */
    @Provides
    static OptimizelyClient provideOptimizelyClient() {
        return new OptimizelyClient();
    }

    /**
     * Reads the id from the DeviceIdProvider binding, which AppModule scopes as a singleton
     * AndroidIdProvider; this method is unscoped, so deviceId() is called again on each injection.
     */
    @Provides
    @Named("EXPERIMENT_USER_ID")
    static String provideExperimentUserId(DeviceIdProvider deviceIdProvider) {
        return deviceIdProvider.deviceId();
    }
}
