/*
 * Holds the global component registry and seeds it at startup: init registers a RealAppComponent,
 * exposes it as appComponent, then runs the caller's block so it can inject further components.
 */
package co.dorbetor.dorbetor.core.di.router

import android.content.Context
import co.dorbetor.dorbetor.core.di.components.AppComponent
import co.dorbetor.dorbetor.core.di.components.Component
import co.dorbetor.dorbetor.core.di.components.RealAppComponent

object ComponentRouter {

  val components: MutableMap<Class<out Component>, Component> = mutableMapOf()

  fun init(appContext: Context, block: (Initializer.() -> Unit)? = null): ComponentRouter {
    Initializer().apply {
      val component = RealAppComponent(appContext).apply { inject(this) }
      appComponent = component
      block?.invoke(this)
    }
    return this
  }

  class Initializer {
    lateinit var appComponent: AppComponent

    fun inject(component: Component) {
      // Entries are keyed by concrete class, so injecting a second instance of the same class
      // replaces the first.
      components[component.javaClass] = component
    }

  }
}
