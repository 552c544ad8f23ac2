/*
 * Dagger module that provides named bindings for the employer list, results list, identity
 * generator and device manager. The employer source follows ProfileInject.type: Fake parses a
 * bundled raw JSON resource, while Real loads stored data through the DataProcessor. This module's
 * own type constant chooses the identity generator, which is then injected into DeviceManager.
 */
package co.dorbetor.data.inject

import android.content.Context
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.ResultList
import co.dorbetor.data.identity.DeviceUniqueIdentifier
import co.dorbetor.data.identity.IdentityGenerator
import co.dorbetor.data.identity.StoreUniqueIdentifier
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.persistence.DeviceManager
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.data.storage.ResultsStorage
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
object DataInject {
  @Provides
  @Named("employers")
  fun providesEmployerStorage(
    processor: DataProcessor,
    @Named("resources")
    resources: ResourceHelper
  ): EmployerList {
    return when (ProfileInject.type) {
      ProfileInject.Type.Fake -> {
        // Gson yields each employer as a generic map. A null parse result, such as from an empty
        // resource, ends as an empty list.
        val employerMaps: ArrayList<Map<String, Any?>>? = gson
          .fromJson(
            resources.getRawResource(R.raw.employers),
            object : TypeToken<ArrayList<Map<String, Any>>?>() {}.type
          )
        EmployerList(
          employerMaps?.map {
            // An entry that fails to convert becomes null and is filtered out, so one malformed
            // record does not discard the others.
            runCatching {
              it.mapToObject(Employer::class.java)
            }.getOrNull()
          }?.filterNotNull() ?: listOf()
        )
      }
      ProfileInject.Type.Real -> EmployerStorage.stored(processor)
    }
  }

  @Provides
  @Named("results")
  fun providesResultsStorage(
    processor: DataProcessor,
  ): ResultList {
    return ResultsStorage.stored(processor)
  }

  enum class IdentityType {
    Device,
    Store,
  }

  val type = IdentityType.Store

  @Provides
  @Named("identity")
  fun providesIdentifier(
    @ApplicationContext context: Context
  ): IdentityGenerator {
    return when (type) {
      IdentityType.Device -> DeviceUniqueIdentifier(context)
      IdentityType.Store -> StoreUniqueIdentifier(context)
    }
  }

  @Provides
  @Named("device")
  fun providesDeviceManager(
    processor: DataProcessor,
    @Named("identity") identityGenerator: IdentityGenerator
  ): DeviceManager {
    // Receives the same qualified generator as other identity consumers.
    return DeviceManager(processor, identityGenerator)
  }

}
