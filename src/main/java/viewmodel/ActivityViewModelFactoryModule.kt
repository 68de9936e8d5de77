package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
object ActivityViewModelFactoryModule {

    @Provides
    fun provideActivityViewModelFactory(
        activity: FragmentActivity,
        viewModelProducers: ViewModelProducers
    ): ViewModelProvider.Factory {
        // Classes absent from viewModelProducers fall back to the activity's default factory.
        return ProducerViewModelFactory(activity.defaultViewModelProviderFactory, viewModelProducers)
    }
}
