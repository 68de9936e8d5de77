package app.di3;

import app.lifecycle.PromptTrigger;
import com.rallazo.app.ActivityLifecycleCallbacks;

import javax.inject.Provider;

/**
 * Provider for PromptTrigger. It returns the ActivityLifecycleCallbacks from its provider as the
 * interface, and that is what ForegroundTracker receives.
 */
public final class NotificationStateFactory implements Provider {
  private final AppModule module;
  private final Provider<ActivityLifecycleCallbacks> registryProvider;
  public NotificationStateFactory(AppModule module,
      Provider<ActivityLifecycleCallbacks> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }
  @Override
  public PromptTrigger get() {
    return create(module, registryProvider.get());
  }
  public static PromptTrigger create(AppModule module, ActivityLifecycleCallbacks registry) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindNotificationState(registry));
  }
}
