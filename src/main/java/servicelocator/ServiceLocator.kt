package servicelocator

import android.content.Context
import component.ComponentKey
import component.ComponentProvider

/**
 * A service's key in the program's one registry, built by [factory] for the application context.
 */
class ServiceKey<T>(private val factory: (Context) -> T) : ComponentKey<T>() {
    override fun create(context: Context): T = factory(context)
}

fun <T> Context.injectApplicationService(key: ComponentKey<T>): T = ComponentProvider.get(this, key)
