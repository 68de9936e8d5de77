/*
 * Abstract Dagger module with one binding and no runtime code; Dagger generates the map entry from
 * the annotations.
 */
package app.analytics2;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.redemption.RedemptionCTAViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds RedemptionCTAViewModel into Hilt's view-model map.
 */
@Module
public abstract class RedemptionBaseModule {
    @Binds
    @IntoMap
    @ClassKey(RedemptionCTAViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindRedemptionCTAViewModel(RedemptionCTAViewModel viewModel);
}
