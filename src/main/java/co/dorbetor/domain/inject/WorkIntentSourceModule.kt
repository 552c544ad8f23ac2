/*
 * Provides the WorkIntentSource bound under the "work-intents-data-source" name, building either a
 * resource-backed static source or a server-backed one according to a private setting. The server
 * branch reads organization and viewer uids from the injected SavedStateHandle, so that state must
 * hold them before injection.
 */
package co.dorbetor.domain.inject

import androidx.lifecycle.SavedStateHandle
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.repositories.workintents.StaticWorkIntentSource
import co.dorbetor.data.repositories.workintents.WorkIntentSource
import co.dorbetor.domain.api.OrganizationService
import co.dorbetor.domain.api.WorkIntentsService
import co.dorbetor.domain.repositories.workintents.ServerWorkIntentSource
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object WorkIntentSourceModule {

    // Configures the source.
    // Option 1, use a `StaticWorkIntentSource`
    // Option 2, use a live `ServerWorkIntentSource`
    private val type: Type = Type.Server

    @Provides
    @Named("work-intents-data-source")
    fun providesSource(
        organizationApi: OrganizationService,
        workIntentsApi: WorkIntentsService,
        @Named("resources") resources: ResourceHelper,
        @Named("profile") profile: Profile?,
        networkResolver: NetworkResolver,
        dispatchers: AppCoroutineDispatchers,
        stateHandle: SavedStateHandle
    ): WorkIntentSource {
        // The when over the enum is exhaustive with no else branch, so adding a Type value forces
        // a new branch here.
        return when (type) {
            Type.Static -> {
                StaticWorkIntentSource(resources, dispatchers)
            }
            Type.Server -> {
                // A missing organization_uid or viewer_uid falls back to an empty string instead
                // of failing, so the server source is still built.
                val organization = stateHandle.get<String>("organization_uid") ?: ""
                ServerWorkIntentSource(
                    organizationApi,
                    workIntentsApi,
                    networkResolver,
                    profile,
                    dispatchers,
                    organization,
                    stateHandle.get<String>("viewer_uid") ?: ""
                )
            }
        }
    }

    private enum class Type {
        Static,
        Server,
    }
}
