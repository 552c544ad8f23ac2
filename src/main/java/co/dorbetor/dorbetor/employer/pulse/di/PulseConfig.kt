/*
 * Builds the pulse API client from the network Retrofit instance and exposes a repository chosen
 * by the fixed type, here always the real one.
 */
package co.dorbetor.dorbetor.employer.pulse.di

import co.dorbetor.dorbetor.core.di.components.DataStoreComponent
import co.dorbetor.dorbetor.employer.pulse.repository.FakePulseRepository
import co.dorbetor.dorbetor.employer.pulse.repository.PulseRepository
import co.dorbetor.dorbetor.employer.pulse.repository.RealPulseRepository
import co.dorbetor.dorbetor.network.config.api.PulseService
import co.dorbetor.dorbetor.network.config.di.NetworkComponent

class PulseConfig(environment: NetworkComponent, override val dataStore: DataStoreComponent) : PulseComponent {
    enum class TYPE {
        Fake, Real
    }

    /**
     * Must stay above repository: initializers run in order, so a later api would be null in the
     * Real branch.
     */
    private val api: PulseService = environment.retrofit.create(PulseService::class.java)
    val type = TYPE.Real

    override val repository: PulseRepository = when (type) {
        TYPE.Fake -> FakePulseRepository()
        TYPE.Real -> RealPulseRepository(api, dataStore.processor)
    }
}
