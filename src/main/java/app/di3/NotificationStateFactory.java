package app.di3;

import app.lifecycle.PromptTrigger;
import com.rallazo.app.ActivityStateTracker;

import javax.inject.Provider;

/**
 * Provider for PromptTrigger. It returns the ActivityStateTracker from its provider as the
 * interface, and that is what ForegroundTracker receives.
 */
public final class NotificationStateFactory implements Provider {
  private final AppModule module;
  private final Provider<ActivityStateTracker> registryProvider;
  public NotificationStateFactory(AppModule module,
      Provider<ActivityStateTracker> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }
  @Override
  public PromptTrigger get() {
    return create(module, registryProvider.get());
  }
  public static PromptTrigger create(AppModule module, ActivityStateTracker registry) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindNotificationState(registry));
  }
}
