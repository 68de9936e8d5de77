/*
 * Binds an unnamed ViewModelProvider.Factory for a fragment, taking instances from
 * ViewModelProducers first and otherwise using the fragment's default factory.
 */
package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
object FragmentViewModelFactoryModule {

    @Provides
    fun provideFragmentViewModelFactory(
        fragment: Fragment,
        viewModelProducers: ViewModelProducers
    ): ViewModelProvider.Factory = ProducerViewModelFactory(fragment.defaultViewModelProviderFactory, viewModelProducers)
}
