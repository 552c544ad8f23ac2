/*
 * Declares the persistence dependencies: a data processor, a device manager and an identity
 * generator.
 */
package co.dorbetor.dorbetor.core.di.components

import co.dorbetor.data.identity.IdentityGenerator
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.persistence.DeviceManager

interface DataStoreComponent : Component {
  val processor: DataProcessor
  val deviceManager: DeviceManager
  val identifier: IdentityGenerator
}
