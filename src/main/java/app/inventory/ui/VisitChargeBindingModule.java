/*
 * Abstract Dagger module whose one @Binds method exposes VisitChargePageElementViewModel as a
 * ViewModel keyed by its class. This lets Hilt's view-model factory construct it, together with
 * the key-set entry in VisitChargeModule.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.rebranded_inventory.view.VisitChargePageElementViewModel;

/**
 * Binds VisitChargePageElementViewModel into Hilt's view-model map.
 */
@Module
public abstract class VisitChargeBindingModule {
  @Binds
  @IntoMap
  @ClassKey(VisitChargePageElementViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindVisitChargePageElementViewModel(VisitChargePageElementViewModel viewModel);
}
