/*
 * Exposes the app Context and a ResourceHelper as application-wide dependencies.
 */
package co.dorbetor.dorbetor.core.di.components

import android.content.Context
import co.dorbetor.base.resources.ResourceHelper

interface AppComponent : Component {
  val appContext: Context
  val resources: ResourceHelper
}
