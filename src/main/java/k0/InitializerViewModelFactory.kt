package k0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creates a view model with the initializer registered for its class. When several initializers
 * share a class, the last one wins.
 *
 * The library's own factory and the members of its ViewModelInitializer are internal, so this
 * factory keeps its own initializer records.
 */
class InitializerViewModelFactory(
    private vararg val initializers: InitializerViewModelFactory.Initializer<*>
) : ViewModelProvider.Factory {

    /** Builds a view model of [clazz] from the creation extras. */
    class Initializer<T : ViewModel>(
        val clazz: Class<T>,
        val initializer: CreationExtras.() -> T
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        for (entry in initializers) {
            if (entry.clazz == modelClass) {
                viewModel = entry.initializer.invoke(extras) as? T
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
