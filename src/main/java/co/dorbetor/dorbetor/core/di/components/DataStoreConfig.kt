/*
 * Builds the persistence dependencies from the app context and picks the identity generator from a
 * fixed type.
 */
package co.dorbetor.dorbetor.core.di.components

import co.dorbetor.data.identity.DeviceUniqueIdentifier
import co.dorbetor.data.identity.IdentityGenerator
import co.dorbetor.data.identity.StoreUniqueIdentifier
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.persistence.DeviceManager

class DataStoreConfig(appComponent: AppComponent) : DataStoreComponent {

  override val processor = DataProcessor(appComponent.appContext)

  val type = TYPE.Store

  override val identifier: IdentityGenerator = when (type) {
    TYPE.Device -> DeviceUniqueIdentifier(appComponent.appContext)
    TYPE.Store -> StoreUniqueIdentifier(appComponent.appContext)
  }

  /**
   * This is declared after processor and identifier because properties initialize in declaration
   * order; if moved above them, it would receive nulls.
   */
  override val deviceManager = DeviceManager(processor, identifier)


  enum class TYPE {
    Device, Store
  }
}
