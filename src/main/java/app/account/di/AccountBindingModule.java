/*
 * Puts two view models, both simply named AccountViewModel but in different packages, into Hilt's
 * view-model map, each under its own class key so the two entries stay apart.
 */
package app.account.di;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import com.rallazo.feature.account.viewmodel.AccountViewModel;
import androidx.lifecycle.ViewModel;

/**
 * Binds AccountViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class AccountBindingModule {
  @Binds
  @IntoMap
  @ClassKey(AccountViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindAccountViewModel(AccountViewModel viewModel);

  /**
   * Written fully qualified because the simple name is taken by the imported feature-package
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(com.rallazo.app.ui.account.viewmodel.AccountViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindAccountScreenViewModel(com.rallazo.app.ui.account.viewmodel.AccountViewModel viewModel);
}
