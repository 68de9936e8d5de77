/*
 * Puts each of four view-model classes into Hilt's view-model map, keyed by its class, so a lookup
 * by class returns the bound instance.
 */
package app.homepage2;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.dalnolin.DalnoLinPageElementViewModel;
import com.rallazo.app.ui.nearby.NearbyPageElementViewModel;
import com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel;
import com.rallazo.app.workspaces.ui.carousel.WorkspacesPageElementViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the home page's view models into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class UiBindingsModule {
  @Binds @IntoMap @ClassKey(NewHomePageViewModel.class) @HiltViewModelMap
  abstract ViewModel bindHomePageViewModel(NewHomePageViewModel viewModel);

  @Binds @IntoMap @ClassKey(NearbyPageElementViewModel.class) @HiltViewModelMap
  abstract ViewModel bindNearbyViewModel(NearbyPageElementViewModel viewModel);

  @Binds @IntoMap @ClassKey(DalnoLinPageElementViewModel.class) @HiltViewModelMap
  abstract ViewModel bindDalnoLinViewModel(DalnoLinPageElementViewModel viewModel);

  @Binds @IntoMap @ClassKey(WorkspacesPageElementViewModel.class) @HiltViewModelMap
  abstract ViewModel bindWorkspacesViewModel(WorkspacesPageElementViewModel viewModel);
}
