/*
 * Supplies the reservations data layer to Dagger. One provider picks a fake or network-backed
 * ReservationsSource from a private switch. The other builds ReservationRepository from that named
 * source, the profile, the employer list and two screen arguments read from SavedStateHandle.
 */
package co.dorbetor.reservations.inject

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.repositories.reservations.FakeReservationsSource
import co.dorbetor.data.repositories.reservations.ReservationRepository
import co.dorbetor.data.repositories.reservations.ReservationsSource
import co.dorbetor.domain.api.ReservationsService
import co.dorbetor.domain.repositories.reservations.RealReservationsSource
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
object ReservationsModule {
    private enum class Type {
        Fake,
        Real,
    }

    /**
     * Fixed at Real, so the Fake branch below runs only if this constant is edited.
     */
    private val type = Type.Real

    @Provides
    @Named("reservations-data-source")
    fun providesSource(
        @ApplicationContext context: Context,
        @Named("resources") resources: ResourceHelper,
        api: ReservationsService,
        dispatchers: AppCoroutineDispatchers
    ): ReservationsSource {
        // Fake needs the context and resources, while Real needs the service and dispatchers.
        return when (type) {
            Type.Fake -> FakeReservationsSource(context, resources)
            Type.Real -> RealReservationsSource(api, dispatchers)
        }
    }

    @Provides
    fun providesReserveRepo(
        @Named("profile") profile: Profile?,
        @Named("employers") employers: EmployerList,
        @Named("reservations-data-source") source: ReservationsSource,
        savedStateHandle: SavedStateHandle
    ): ReservationRepository {
        // Both keys must be present, or !! throws and no repository is built.
        // LocationSelectFragment puts both keys into its navigation bundle.
        val locationUid = savedStateHandle.get<String>("location_uid")!!
        val orgUid = savedStateHandle.get<String>("organization_uid")!!

        return ReservationRepository(profile, employers, source, locationUid, orgUid)
    }
}
