/*
 * Resolves a requested component interface lazily from the ComponentRouter registry and caches the
 * result. On the first read of value, it scans the registered components in map order and picks
 * the first one whose class or inherited interfaces match the requested type by canonical name.
 * Later reads return the cached instance.
 */
package co.dorbetor.dorbetor.core.di.components

import co.dorbetor.dorbetor.core.di.router.ComponentRouter
import kotlin.reflect.KClass

class ComponentLazy<C : Component>(private val componentClass: KClass<C>) : Lazy<C> {
  private var cached: C? = null

  override val value: C
    get() {
      if (cached == null) {
        log("lazily searching for ${componentClass.java.canonicalName}")
        // The registry keeps insertion order, so if two registered components match, the one
        // injected earlier wins; when none matches, requireNotNull throws
        // IllegalArgumentException.
        val component = requireNotNull(ComponentRouter.components.values.firstOrNull { candidate ->
          iterateInterfaces(candidate.javaClass)
        }) { ComponentNotRegisteredException(componentClass::simpleName) }
        cached = component as C
        return component
      }

      return cached!!
    }

  private fun checkInterfaces(klass: Class<*>): Boolean {
    val interfaces = klass.interfaces
    if (interfaces.isEmpty()) return false
    log("klazz name=${klass.interfaces.first().canonicalName}")
    // Only the first declared interface is compared here; for example, DataStoreConfig matches a
    // request for DataStoreComponent at this step.
    return klass.interfaces.first().canonicalName == componentClass.java.canonicalName
  }

  // Matches the requested component type against the class itself and, recursively, its interfaces
  private fun iterateInterfaces(klass: Class<*>): Boolean {
    val areEqual = klass.canonicalName == componentClass.java.canonicalName
    if (areEqual) return true

    if (checkInterfaces(klass)) return true

    klass.interfaces.forEach { subKlass ->
      if (iterateInterfaces(subKlass)) return true
    }

    return false
  }

  override fun isInitialized(): Boolean {
    return cached != null
  }

  private fun log(message: String) {
  }

  companion object {
    const val DEBUG = false
  }
}

inline fun <reified C : Component> ComponentLazy(): ComponentLazy<C> = ComponentLazy(C::class)
