/*
 * Declares the event bus dependency that consumers resolve as a component.
 */
package co.dorbetor.dorbetor.core.di.components

import co.dorbetor.base.eventbus.EventBus

interface EventBusComponent : Component {
  val bus: EventBus
}
