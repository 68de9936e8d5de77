/*
 * Supplies Hilt's bookkeeping for AccountDeletionViewModel: its class name as a string, and a true
 * entry in Hilt's view-model key set under the class key.
 */
package com.rallazo.app.ui.account_deletion;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class AccountDeletionViewModelModule {

  @Provides
  public static String provideViewModelClassName() {
    return "com.rallazo.app.ui.account_deletion.AccountDeletionViewModel";
  }

  @Provides
  @IntoMap
  @ClassKey(AccountDeletionViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
