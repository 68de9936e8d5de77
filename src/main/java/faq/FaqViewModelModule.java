package faq;

import com.rallazo.app.ui.faq.viewmodel.FaqViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts FaqViewModel in Hilt's view-model key set (its binding is in FaqBindingModule).
 */
@Module
public abstract class FaqViewModelModule {
  @Provides @IntoMap @ClassKey(FaqViewModel.class) @HiltViewModelMap.KeySet
  static Boolean provide() {
    return true;
  }
}
