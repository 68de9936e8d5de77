/*
 * An abstract Dagger module whose @Binds methods only declare mappings; Dagger generates the
 * wiring and never calls them.
 */
package app.profile3;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.profile_details.viewmodel.ProfileDetailsViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds ProfileDetailsViewModel into Hilt's view-model map, and the rows it builds to ProfileElementFactory.
 */
@Module
public abstract class ProfileDetailsModule {
    /**
     * Keyed by the view-model class, so Hilt's factory finds this binding when that class is
     * requested.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileDetailsViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindProfileDetailsViewModel(ProfileDetailsViewModel viewModel);

    /**
     * Any request for ProfileElementsBuilder receives the injected ProfileElementFactory.
     */
    @Binds
    abstract ProfileElementsBuilder bindProfileElementsBuilder(ProfileElementFactory factory);
}
