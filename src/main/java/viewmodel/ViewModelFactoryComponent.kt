package viewmodel

import androidx.lifecycle.ViewModelProvider

/**
 * Entry point on the fragment component: the factory that fragments read through
 * EntryPoints.get(fragment, ViewModelFactoryComponent::class.java).
 */
interface ViewModelFactoryComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    val viewModelFactory: ViewModelProvider.Factory
        get() = viewModelFactory()
}
