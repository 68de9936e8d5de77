/*
 * Abstract Dagger module whose one @Binds method exposes InventoryDetailsViewModel as a ViewModel
 * keyed by its class. This lets Hilt's view-model factory construct it, together with the key-set
 * entry in InventoryDetailsModule.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel;

/**
 * Binds InventoryDetailsViewModel into Hilt's view-model map.
 */
@Module
public abstract class InventoryDetailsBindingModule {
  @Binds
  @IntoMap
  @ClassKey(InventoryDetailsViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindInventoryDetailsViewModel(InventoryDetailsViewModel viewModel);
}
