/*
 * Dagger module that provides a fixed view-model class name string and four Boolean entries in
 * Hilt's view-model key set, each keyed by a view-model class. UiBindingsModule binds the same
 * four classes into the value map.
 */
package app.homepage2;

import com.rallazo.app.ui.dalnolin.DalnoLinPageElementViewModel;
import com.rallazo.app.ui.nearby.NearbyPageElementViewModel;
import com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel;
import com.rallazo.app.workspaces.ui.carousel.WorkspacesPageElementViewModel;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class HomeViewModelModule {

  @Provides
  public static String provideViewModelName() {
    // ViewModelNameFactory supplies this string and throws if it is ever null.
    return "com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel";
  }

  /** Marks the home page's view models (the page's and its nearby, rate-visit and workspaces elements') as ones that Hilt's view-model factory builds. */
  @Provides @IntoMap @ClassKey(NewHomePageViewModel.class) @HiltViewModelMap.KeySet
  public static Boolean isHomePageViewModel() { return true; }

  /**
   * The value true carries no data here; only the presence of the class key matters to the key
   * set.
   */
  @Provides @IntoMap @ClassKey(NearbyPageElementViewModel.class) @HiltViewModelMap.KeySet
  public static Boolean isNearbyViewModel() { return true; }

  @Provides @IntoMap @ClassKey(DalnoLinPageElementViewModel.class) @HiltViewModelMap.KeySet
  public static Boolean isDalnoLinViewModel() { return true; }

  @Provides @IntoMap @ClassKey(WorkspacesPageElementViewModel.class) @HiltViewModelMap.KeySet
  public static Boolean isWorkspacesViewModel() { return true; }
}
