package k0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    class Named(val name: String?) : ViewModel()
    class Other : ViewModel()

    private val key = object : CreationExtras.Key<String> {}

    @Test
    fun factoryBuildsTheViewModelWithItsInitializer() {
        val factory = c_2().apply { a(Named::class) { Named(this[key]) } }.b()
        val extras = MutableCreationExtras().apply { this[key] = "x" }
        val provider = ViewModelProvider(ViewModelStore(), factory, extras)
        assertEquals("x", provider[Named::class.java].name)
        assertThrows(IllegalArgumentException::class.java) { provider[Other::class.java] }
    }
}
