package app.account.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class AccountViewModelKeyModule {
  /**
   * The key is a literal class name; moving or renaming that class does not update it.
   */
  @Provides
  public static String provideAccountViewModelKey() {
    return "com.rallazo.feature.account.viewmodel.AccountViewModel";
  }
}
