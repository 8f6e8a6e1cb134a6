package k0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class c_2 {
    private val a: MutableList<InitializerViewModelFactory.Initializer<*>> = mutableListOf()

    fun <T : ViewModel> a(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        a.add(InitializerViewModelFactory.Initializer(clazz.java, initializer))
    }

    fun b(): ViewModelProvider.Factory {
        // The factory gets a copy of the initializers registered so far.
        return InitializerViewModelFactory(*a.toTypedArray())
    }
}
