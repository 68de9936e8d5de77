/*
 * Gives the feature-package AccountViewModel a class-name string key, and puts true entries in
 * Hilt's view-model key set for both that class and the ui-package class of the same simple name.
 */
package app.account.di;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import com.rallazo.feature.account.viewmodel.AccountViewModel;
import dagger.Provides;

@Module
public final class AccountViewModelKeyModule {
  @Provides
  public static String provideAccountViewModelKey() {
    // Names only the feature-package class; the ui-package class gets a key-set entry below but no
    // string key here.
    return "com.rallazo.feature.account.viewmodel.AccountViewModel";
  }

  /** Marks AccountViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(AccountViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }

  /** And the older account screen's view model. */
  @Provides
  @IntoMap
  @ClassKey(com.rallazo.app.ui.account.viewmodel.AccountViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isAccountScreenViewModel() {
    return true;
  }
}
