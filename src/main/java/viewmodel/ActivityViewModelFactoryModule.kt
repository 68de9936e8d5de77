/*
 * Binds a named ViewModelProvider.Factory that returns instances from ViewModelProducers first and
 * otherwise defers to the activity's default factory.
 */
package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object ActivityViewModelFactoryModule {

    /**
     * The name keeps this binding apart from the fragment module's unnamed factory.
     */
    @Provides
    @Named("ACTIVITY_VIEW_MODEL_FACTORY")
    fun provideActivityViewModelFactory(
        activity: FragmentActivity,
        viewModelProducers: ViewModelProducers
    ): ViewModelProvider.Factory {
        return ProducerViewModelFactory(activity.defaultViewModelProviderFactory, viewModelProducers)
    }
}
