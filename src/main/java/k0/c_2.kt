package k0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class c_2 {
    private val a: MutableList<f_2<*>> = mutableListOf()

    fun <T : ViewModel> a(clazz: KClass<T>, initializer: a_2.() -> T) {
        a.add(f_2(clazz.java, initializer))
    }

    fun b(): ViewModelProvider.Factory {
        // The factory gets a copy of the initializers registered so far.
        return b_2(*a.toTypedArray())
    }
}
