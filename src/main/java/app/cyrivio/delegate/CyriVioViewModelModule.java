/*
 * Dagger module with two static providers for CyriVioPageElementViewModel: its fully qualified
 * class name as a String, and a true flag placed in Hilt's view-model key set under that class.
 */
package app.cyrivio.delegate;

import com.rallazo.app.ui.cyrivio.carousel.CyriVioPageElementViewModel;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public final class CyriVioViewModelModule {

    @Provides
    public static String provideViewModelClassName() {
        // CyriVioViewModelProvider.provideKey reads this string.
        return "com.rallazo.app.ui.cyrivio.carousel.CyriVioPageElementViewModel";
    }

    /** Marks CyriVioPageElementViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(CyriVioPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
