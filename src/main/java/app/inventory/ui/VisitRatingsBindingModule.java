/*
 * Abstract Dagger module whose one @Binds method exposes VisitRatingsPageElementViewModel as a
 * ViewModel keyed by its class. This lets Hilt's view-model factory construct it, together with
 * the key-set entry in VisitRatingsModule.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.rebranded_inventory.view.VisitRatingsPageElementViewModel;

/**
 * Binds VisitRatingsPageElementViewModel into Hilt's view-model map.
 */
@Module
public abstract class VisitRatingsBindingModule {
  @Binds
  @IntoMap
  @ClassKey(VisitRatingsPageElementViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindVisitRatingsPageElementViewModel(VisitRatingsPageElementViewModel viewModel);
}
