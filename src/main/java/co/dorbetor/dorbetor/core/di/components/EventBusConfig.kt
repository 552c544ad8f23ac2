/*
 * Supplies a CTGBus built on the app context as the event bus.
 */
package co.dorbetor.dorbetor.core.di.components

import co.dorbetor.base.eventbus.CTGBus
import co.dorbetor.base.eventbus.EventBus

class EventBusConfig(appComponent: AppComponent) : EventBusComponent {

  override val bus: EventBus = CTGBus(appComponent.appContext)
}
