/*
 * Dagger module that supplies the pulse repository and the SubmitPulse use case; Dagger feeds the
 * provided repository into providesSubmitPulse.
 */
package co.dorbetor.dorbetor.employer.pulse.inject

import co.dorbetor.dorbetor.employer.pulse.repository.FakePulseRepository
import co.dorbetor.dorbetor.employer.pulse.repository.PulseRepository
import co.dorbetor.dorbetor.employer.pulse.repository.RealPulseRepository
import co.dorbetor.dorbetor.employer.pulse.usecases.SubmitPulse
import co.dorbetor.dorbetor.network.config.api.PulseService
import co.dorbetor.data.persistence.DataProcessor
import dagger.Module
import dagger.Provides

@Module
object PulseModule {
    enum class Type {
        Fake, Real
    }

    /**
     * Fixed to Real, so providesRepo always returns a RealPulseRepository.
     */
    val type = Type.Real

    @Provides
    fun providesRepo(api: PulseService, processor: DataProcessor): PulseRepository =
        when (type) {
            Type.Fake -> FakePulseRepository()
            Type.Real -> RealPulseRepository(api, processor)
        }


    /**
     * Return type inferred as SubmitPulse, which Dagger uses as the binding key.
     */
    @Provides
    fun providesSubmitPulse(repository: PulseRepository) = SubmitPulse(repository)
}
