/*
 * Holds ready-made view models keyed by class; a lookup returns null when a class has no entry.
 */
package viewmodel

import androidx.lifecycle.ViewModel

data class ViewModelProducers(
    private val viewModels: Map<Class<*>, ViewModel> = emptyMap()
) {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T? =
        viewModels[modelClass] as T?
}
