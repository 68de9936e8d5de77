/*
 * Supplies ForegroundTracker from AppModule.provideNotificationHelper, which needs the Application
 * and a PromptTrigger. The PromptTrigger comes from AppModule.bindNotificationState, so the
 * tracker receives the singleton ActivityLifecycleCallbacks. One tracker per component comes from
 * the scope on provideNotificationHelper, not from this class, whose get() builds a new one on
 * each call.
 */
package app.di3;

import android.app.Application;

import app.lifecycle.ForegroundTracker;
import app.lifecycle.PromptTrigger;

import javax.inject.Provider;

public final class NotificationHelperFactory implements Provider {
  private final AppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<PromptTrigger> promptTriggerProvider;
  public NotificationHelperFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<PromptTrigger> promptTriggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.promptTriggerProvider = promptTriggerProvider;
  }
  @Override
  public ForegroundTracker get() {
    return create(module, applicationProvider.get(), promptTriggerProvider.get());
  }
  public static ForegroundTracker create(AppModule module, Application application,
      PromptTrigger promptTrigger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotificationHelper(application, promptTrigger));
  }
}
