package app.account.di;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import com.rallazo.feature.account.viewmodel.AccountSessionViewModel;
import androidx.lifecycle.ViewModel;

/**
 * Binds AccountSessionViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class AccountSessionBindingModule {
  @Binds
  @IntoMap
  @ClassKey(AccountSessionViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindAccountSessionViewModel(AccountSessionViewModel viewModel);
}
