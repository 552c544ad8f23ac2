/*
 * Fetches a profile's locations, groups and submissions from ProfileService and turns each network
 * response into the app's Result type. Every method runs its call through safeApiCall on the IO
 * dispatcher, passing the injected profile's uid. It then maps NetworkResponse.Success to Success
 * and each error kind to ErrorResult. Server errors become a new Throwable that carries only the
 * error message.
 */
package co.dorbetor.domain.repositories.profile

import co.dorbetor.base.ErrorResult
import co.dorbetor.base.Result
import co.dorbetor.base.Success
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.entities.Location
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.submissions.Submission
import co.dorbetor.data.repositories.profile.ProfileSource
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.api.ProfileService
import javax.inject.Inject
import javax.inject.Named

/**
 * The injected profile is nullable and is fixed when this class is built, so every call uses the
 * same uid and calls made without a profile are not rejected here.
 */
class RealProfileSource @Inject constructor(
  private val api: ProfileService,
  private val dispatchers: AppCoroutineDispatchers,
  @Named("profile") private val profile: Profile?,
) : ProfileSource, NetworkRequest {

  override suspend fun getLocations(personUid: String?, includeAll: Boolean): Result<List<Location>> {

    // include_all is always sent, while person_uid is added only when it is given, so a null
    // personUid leaves the key out instead of sending null.
    val query = mutableMapOf<String, Any>().apply {
      put("include_all", includeAll)
      personUid?.let { put("person_uid", it) }
    }

    return when (val response = safeApiCall(
      dispatchers.io
    ) { api.getLocations(profile?.uid.orEmpty(), query) }) {
      is NetworkResponse.Success -> Success(response.value)
      is NetworkResponse.GenericError -> ErrorResult(response.exception)
      is NetworkResponse.NetworkError -> ErrorResult(response.exception)
      is NetworkResponse.ServerError -> ErrorResult(Throwable(response.error.message))
    }
  }

  override suspend fun getGroups(personUid: String?): Result<List<Location>> {
    // Unlike in getLocations, this query is empty when personUid is null, and the groups come back
    // as Location entries.
    val query = mutableMapOf<String, Any>().apply {
      personUid?.let { put("person_uid", it) }
    }

    return when (val response = safeApiCall(
      dispatchers.io
    ) { api.getGroups(profile?.uid.orEmpty(), query) }) {
      is NetworkResponse.Success -> Success(response.value)
      is NetworkResponse.GenericError -> ErrorResult(response.exception)
      is NetworkResponse.NetworkError -> ErrorResult(response.exception)
      is NetworkResponse.ServerError -> ErrorResult(Throwable(response.error.message))
    }
  }

  override suspend fun getSubmissions(): Result<List<Submission>> {
    // This call takes no query, so submissions are fetched only for the injected profile's uid.
    return when (val response = safeApiCall(
      dispatchers.io
    ) { api.getSubmissions(profile?.uid.orEmpty()) }) {
      is NetworkResponse.Success -> Success(response.value)
      is NetworkResponse.GenericError -> ErrorResult(response.exception)
      is NetworkResponse.NetworkError -> ErrorResult(response.exception)
      is NetworkResponse.ServerError -> ErrorResult(Throwable(response.error.message))
    }
  }
}
