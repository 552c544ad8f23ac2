/*
 * Wires messaging for the activity-retained scope. ChatService feeds a RealMessagingSource, and
 * that source plus the nullable profile build a MessagingRepository keyed by identifiers held in
 * the SavedStateHandle.
 */
package co.dorbetor.domain.inject

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.dorbetor.network.config.api.ChatService
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.repositories.messaging.MessageableType
import co.dorbetor.data.repositories.messaging.MessagingRepository
import co.dorbetor.data.repositories.messaging.MessagingSource
import co.dorbetor.domain.repositories.cases.RealMessagingSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
@InstallIn(ActivityRetainedComponent::class)
object MessagingModule {
	@Provides
	fun providesMessagingSource(
		@ApplicationContext context: Context,
		api: ChatService,
		dispatchers: AppCoroutineDispatchers
	) : MessagingSource = RealMessagingSource(api, dispatchers)

	@Provides
	fun providesMessagingRepo(
		stateHandle: SavedStateHandle,
		@Named("profile") profile: Profile?,
		source: MessagingSource,
		caseUid: String,
		personUid: String,
		personType: String,
		messageableUid: String,
		messageableType: MessageableType
	): MessagingRepository {
		// The four identifiers are read from the SavedStateHandle under fixed keys. Each `!!`
		// throws NullPointerException if its key is absent, so all four must be in the saved state
		// before the repository is requested.
		return MessagingRepository(profile, source,
			personUid = stateHandle.get<String>("personUid")!!,
			personType = stateHandle.get<String>("personType")!!,
			messageableUid = stateHandle.get<String>("messageableUid")!!,
			messageableType = stateHandle.get<MessageableType>("messageableType")!!
		)
	}
}
