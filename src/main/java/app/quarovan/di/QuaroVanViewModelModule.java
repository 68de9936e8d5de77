/*
 * Dagger module that supplies the view model's fully qualified class name as a String and marks
 * that class in Hilt's view-model key set.
 */
package app.quarovan.di;

import com.rallazo.app.ui.quarovan.carousel.QuaroVanPageElementViewModel;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class QuaroVanViewModelModule {

    @Provides
    public static String provideViewModelName() {
        // A plain literal, so the compiler does not keep it in step if
        // QuaroVanPageElementViewModel is renamed or moved.
        return "com.rallazo.app.ui.quarovan.carousel.QuaroVanPageElementViewModel";
    }

    /** Marks QuaroVanPageElementViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(QuaroVanPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
