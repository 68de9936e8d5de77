/*
 * Gives AccountSessionViewModel two things: a class-name string key, and a true entry in Hilt's
 * view-model key set so the factory treats that class as one it may build.
 */
package app.account.di;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import com.rallazo.feature.account.viewmodel.AccountSessionViewModel;
import dagger.Provides;

@Module
public final class AccountSessionViewModelKeyModule {
  @Provides
  public static String provideAccountSessionViewModelKey() {
    // Spelled to equal the imported class's fully qualified name, but renaming or moving that
    // class does not update this text.
    return "com.rallazo.feature.account.viewmodel.AccountSessionViewModel";
  }

  /** Marks AccountSessionViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(AccountSessionViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
