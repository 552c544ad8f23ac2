/*
 * Dagger module that wires the Ask HR feature. It picks one data source through the private type
 * switch and publishes it under a named qualifier. That source goes into the repository, which
 * each of the four use cases receives along with the app coroutine dispatchers. No provider here
 * carries a scope, so each injection builds fresh instances.
 */
package co.dorbetor.ask.inject

import android.content.Context

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.repositories.askhr.AskHrRepository
import co.dorbetor.data.repositories.askhr.AskHrSource
import co.dorbetor.data.repositories.askhr.FakeAskHrSource
import co.dorbetor.data.repositories.messaging.MessagingSource
import co.dorbetor.domain.api.AskHrService
import co.dorbetor.domain.api.ProfileService
import co.dorbetor.domain.repositories.askhr.RealAskHrSource
import co.dorbetor.domain.usecases.askhr.LoadConversation
import co.dorbetor.domain.usecases.askhr.LoadQuestionDetails
import co.dorbetor.domain.usecases.askhr.LoadQuestions
import co.dorbetor.domain.usecases.askhr.SubmitQuestion

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named

@Module
object AskHrModule {
    // Selects which data source backs the Ask HR feature.
    private val type = Type.Real

    /**
     * This qualifier string must match the one on providesRepo's source parameter, or the
     * repository cannot be built.
     */
    @Provides
    @Named("ask-hr-data-source")
    fun providesSource(
        @ApplicationContext context: Context,
        @Named("resources") resources: ResourceHelper,
        api: AskHrService,
        profileApi: ProfileService,
        messagingSource: MessagingSource
    ): AskHrSource = when (type) {
        Type.Fake -> FakeAskHrSource(context, resources)
        Type.Real -> RealAskHrSource(api, profileApi, messagingSource)
    }

    /**
     * The profile may be null and is passed on to the repository as it is.
     */
    @Provides
    fun providesRepo(
            @Named("employers") employers: EmployerList,
            @Named("profile") profile: Profile?,
            @Named("ask-hr-data-source") source: AskHrSource): AskHrRepository =

            AskHrRepository(employers, profile, source)

    /**
     * The four use-case providers differ only in the class they build; each shares the same
     * repository and dispatcher inputs.
     */
    @Provides
    fun providesLoadQuestion(repository: AskHrRepository, dispatchers: AppCoroutineDispatchers) =
            LoadQuestionDetails(repository, dispatchers)

    @Provides
    fun providesLoadQuestions(repository: AskHrRepository, dispatchers: AppCoroutineDispatchers) =
            LoadQuestions(repository, dispatchers)

    @Provides
    fun providesLoadConversation(repository: AskHrRepository, dispatchers: AppCoroutineDispatchers) =
            LoadConversation(repository, dispatchers)

    @Provides
    fun providesSubmitQuestion(repository: AskHrRepository, dispatchers: AppCoroutineDispatchers) =
            SubmitQuestion(repository, dispatchers)

    private enum class Type {
        Fake,
        Real
    }
}
