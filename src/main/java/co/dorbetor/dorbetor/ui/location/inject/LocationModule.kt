/*
 * Dagger module that builds a new GetGeofenceLocations from the injected ProfileRepository
 * whenever one is requested.
 */
package co.dorbetor.dorbetor.ui.location.inject

import co.dorbetor.data.repositories.ProfileRepository
import co.dorbetor.profile.usecases.GetGeofenceLocations

import dagger.Module
import dagger.Provides

@Module
object LocationModule {

    @Provides
    fun providesLocations(profileRepository: ProfileRepository): GetGeofenceLocations {
        return GetGeofenceLocations(profileRepository)
    }
}
