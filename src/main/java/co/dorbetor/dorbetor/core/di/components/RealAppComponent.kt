/*
 * Concrete app component that keeps the given Context and builds one ResourceHelper from it.
 */
package co.dorbetor.dorbetor.core.di.components

import android.content.Context
import co.dorbetor.base.resources.ResourceHelper

class RealAppComponent(override val appContext: Context) : AppComponent {
  override val resources: ResourceHelper = ResourceHelper(appContext)

}
