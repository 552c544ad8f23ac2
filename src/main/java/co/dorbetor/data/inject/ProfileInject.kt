/*
 * Dagger module that supplies the current profile and a refresh-stats helper. The type constant
 * picks the profile source: Fake decodes a bundled raw JSON resource, while Real reads stored data
 * through the DataProcessor. DataInject reads this same constant to choose its employer source.
 */
package co.dorbetor.data.inject

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.daos.RefreshDao
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.storage.ProfileRefreshStats
import co.dorbetor.data.storage.ProfileStorage
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object ProfileInject {
  enum class Type {
    Fake,
    Real,
  }

  val type = Type.Real

  @Provides
  @Named("profile")
  fun providesProfileStorage(
    processor: DataProcessor,
    @Named("resources")
    resources: ResourceHelper
  ): Profile? {
    return when (type) {
      Type.Fake -> gson
        .fromJson<Profile>(
          resources.getRawResource(R.raw.profile),
          object : TypeToken<Profile?>() {}.type
        )
      Type.Real -> ProfileStorage.stored(processor)
    }
  }

  @Provides
  @Named("profile-stats")
  fun providesProfileStats(
    dao: RefreshDao,
    dispatchers: AppCoroutineDispatchers
  ): ProfileRefreshStats {
    // Combines the refresh DAO with the app's coroutine dispatchers.
    return ProfileRefreshStats(dao, dispatchers)
  }

}
