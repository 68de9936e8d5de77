package com.rallazo.app.ui.account_deletion;

import dagger.Module;
import dagger.Provides;

@Module
public final class AccountDeletionViewModelModule {

  @Provides
  public static String provideViewModelClassName() {
    // This must match AccountDeletionViewModel's fully qualified class name.
    return "com.rallazo.app.ui.account_deletion.AccountDeletionViewModel";
  }
}
