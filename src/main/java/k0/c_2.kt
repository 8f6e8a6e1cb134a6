package k0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class c_2 {
    private val a = InitializerViewModelFactoryBuilder()

    fun <T : ViewModel> a(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        a.addInitializer(clazz, initializer)
    }

    fun b(): ViewModelProvider.Factory {
        // The factory gets a copy of the initializers registered so far.
        return a.build()
    }
}
