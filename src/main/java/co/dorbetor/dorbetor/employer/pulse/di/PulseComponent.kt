/*
 * Declares what the pulse feature's dependency graph exposes: the shared data store and the pulse
 * repository built on it.
 */
package co.dorbetor.dorbetor.employer.pulse.di

import co.dorbetor.dorbetor.core.di.components.Component
import co.dorbetor.dorbetor.core.di.components.DataStoreComponent
import co.dorbetor.dorbetor.employer.pulse.repository.PulseRepository

interface PulseComponent : Component {
    val dataStore: DataStoreComponent
    val repository: PulseRepository
}
