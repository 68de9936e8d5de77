package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Inject

/**
 * Entries in viewModelProducers take precedence over anything the wrapped default factory would
 * build.
 */
class ProducerViewModelFactory @Inject constructor(
    private val delegate: ViewModelProvider.Factory,
    private val viewModelProducers: ViewModelProducers
) : ViewModelProvider.Factory {

    // Uses a provided instance if there is one, otherwise lets the delegate create it
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        viewModelProducers.getViewModel(modelClass) ?: delegate.create(modelClass)

    // The same with the creation extras, which a Hilt factory needs to build its view models
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        viewModelProducers.getViewModel(modelClass) ?: delegate.create(modelClass, extras)
}
