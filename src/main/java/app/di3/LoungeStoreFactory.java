package app.di3;

import app.galdavan.CyriVioRefresher;
import app.galdavan.ToggleListener;

import javax.inject.Provider;

/**
 * Holds no module instance. AppServicesModule.INSTANCE builds the CyriVioRefresher around the
 * ToggleListener fetched on each get().
 */
public final class LoungeStoreFactory implements Provider {
  private final Provider<ToggleListener> callbackProvider;
  public LoungeStoreFactory(Provider<ToggleListener> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }
  @Override
  public CyriVioRefresher get() {
    return create(callbackProvider.get());
  }
  public static CyriVioRefresher create(ToggleListener callback) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideCyriVio(callback));
  }
}
