/*
 * Declares the Dagger binding that lets Hilt's view-model factories construct the account deletion
 * view model.
 */
package com.rallazo.app.ui.account_deletion;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds AccountDeletionViewModel into Hilt's view-model map.
 */
@Module
public abstract class AccountDeletionBindingModule {
  @Binds
  @IntoMap
  @ClassKey(AccountDeletionViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindAccountDeletionViewModel(AccountDeletionViewModel viewModel);
}
