/*
 * Supplies ActionSource from LoungeReviewModule.provideLoungeReviewConfig, combining
 * FirebaseRemoteConfig with an EligibilityChecker. The FirebaseRemoteConfig binding is
 * AppModule.provideRemoteConfig, which is unscoped and initializes the default FirebaseApp before
 * getInstance, so each get() here also runs that initialization. A null ActionSource makes create
 * throw NullPointerException.
 */
package app.di3;

import app.config.remote.ActionSource;
import app.inventory.EligibilityChecker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

public final class RemoteConfigFactory implements Provider {
  private final LoungeReviewModule module;
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
  private final Provider<EligibilityChecker> checkerProvider;
  public RemoteConfigFactory(LoungeReviewModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<EligibilityChecker> checkerProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.checkerProvider = checkerProvider;
  }
  @Override
  public ActionSource get() {
    return create(module, remoteConfigProvider.get(), checkerProvider.get());
  }
  public static ActionSource create(LoungeReviewModule module, FirebaseRemoteConfig remoteConfig,
      EligibilityChecker checker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoungeReviewConfig(remoteConfig, checker));
  }
}
