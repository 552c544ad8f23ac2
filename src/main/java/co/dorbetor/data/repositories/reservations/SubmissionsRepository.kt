/*
 * Returns the profile's submissions by delegating to the profile data source and unwrapping its
 * Result with getOrThrow, so any failure reaches the caller.
 */
package co.dorbetor.data.repositories.reservations

import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.submissions.Submission
import co.dorbetor.data.repositories.profile.ProfileSource
import javax.inject.Inject
import javax.inject.Named

class SubmissionsRepository @Inject constructor(
  @param:Named("profile") private val profile: Profile?,
  @param:Named(value = "profile-data-source") private val source: ProfileSource
) {

  suspend fun getSubmissions(): List<Submission> {
    return source.getSubmissions().getOrThrow()
  }
}
