package visithistory;

import androidx.lifecycle.ViewModel;
import com.rallazo.feature.visithistory.ui.list.VisitHistoryListViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds VisitHistoryListViewModel into Hilt's view-model map. Being abstract, it is never instantiated.
 */
@dagger.Module
public abstract class VisitHistoryModule {
    @Binds
    @IntoMap
    @ClassKey(VisitHistoryListViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindVisitHistoryListViewModel(VisitHistoryListViewModel viewModel);
}
