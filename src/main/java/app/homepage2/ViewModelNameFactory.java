/*
 * Provider that returns HomeViewModelModule's fixed view-model name and throws if that provision
 * returns null.
 */
package app.homepage2;

import javax.inject.Provider;

public final class ViewModelNameFactory implements Provider<String> {
  @Override
  public String get() {
    return provideViewModelName();
  }

  public static String provideViewModelName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeViewModelModule.provideViewModelName());
  }
}
