/*
 * Runs an Ask HR screen flow: choosing an organization, listing questions, opening a question's
 * conversation, sending chat messages and submitting new questions. View events arrive through
 * process, which launches coroutines in viewModelScope; these call the injected use cases, then
 * set state or emit effects. The SavedStateHandle is state shared across these paths: it holds the
 * selected question uid, the current question as JSON, and each unsent message as JSON under its
 * temporary uid. setNavigator must be called before any event that navigates, because navigator is
 * lateinit.
 */
package co.dorbetor.ask

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import co.dorbetor.ask.view.generateQuestionChatDeeplink
import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.extensions.capitalize
import co.dorbetor.base.extensions.now
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.repositories.messaging.MessageableType
import co.dorbetor.data.resultentities.MessageStorage
import co.dorbetor.data.resultentities.forUi
import co.dorbetor.data.resultentities.model
import co.dorbetor.domain.interactors.SendMessage
import co.dorbetor.domain.usecases.askhr.LoadConversation
import co.dorbetor.domain.usecases.askhr.LoadOrganizations
import co.dorbetor.domain.usecases.askhr.LoadQuestionDetails
import co.dorbetor.domain.usecases.askhr.LoadQuestions
import co.dorbetor.domain.usecases.askhr.StoreMessage
import co.dorbetor.domain.usecases.askhr.SubmitQuestion
import com.google.gson.reflect.TypeToken
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn

class AskHrViewModel @Inject constructor(
    internal val stateHandle: SavedStateHandle,
    private val loadOrganizations: LoadOrganizations,
    private val loadQuestionDetails: LoadQuestionDetails,
    private val loadConversation: LoadConversation,
    private val loadQuestions: LoadQuestions,
    private val submitQuestion: SubmitQuestion,
    private val sendMessage: SendMessage,
    private val storeMessage: StoreMessage,
    val eventBus: EventBus,
    @Named("resources") val resources: ResourceHelper
) : CTGViewModel<AskHrViewState, AskHrViewEvent, AskHrViewEffect>(
    AskHrViewState.Empty
) {

    /**
     * Set only by setNavigator; any navigateTo before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigator: NavController
    /**
     * Keeps the running conversation collection so that loading another question can cancel it
     * first.
     */
    private var loadMessageJob: Job? = null

    /**
     * Uid given at creation; when present, init loads that question at once with update true.
     */
    private val questionUid = stateHandle.get<String>("question_uid")
    /**
     * Starts empty; the navigateTo overload without args sends its current value as the "orgUid"
     * argument.
     */
    private val selectedOrgUid = MutableStateFlow("")
    /**
     * Becomes true only when loadOrganization finds exactly one organization; from then on
     * NavigateUp and a reload emit Exit.
     */
    private val isSingleOrg = MutableStateFlow(false)

    init {
        questionUid?.let { loadQuestionDetailsInternal(it, true) }
    }

    fun setNavigator(navController: NavController) {
        navigator = navController
    }

    /**
     * The default options come from navigateUriBuilder; passing null navigates with no options at
     * all.
     */
    private fun navigateTo(uri: Uri, options: NavOptions? = navOptions(navigateUriBuilder())) {
        navigator.navigate(uri, options)
    }

    private fun navigateTo(nextNavId: Int, options: NavOptions? = navOptions(navigateUriBuilder()), args: Bundle) {
        navigator.navigate(nextNavId, args, options)
    }

    /**
     * Reads selectedOrgUid at call time, so orgSelected must store the uid before it calls this.
     */
    private fun navigateTo(nextNavId: Int, options: NavOptions? = null) =
        navigateTo(nextNavId, options, bundleOf(Pair("orgUid", selectedOrgUid.value)))

    override fun process(event: AskHrViewEvent) {
        when (event) {
            AskHrViewEvent.LoadAvailableOrganizations -> loadOrganization()
            is AskHrViewEvent.LoadQuestions -> loadQuestionsInternal(event.force)
            is AskHrViewEvent.OrganizationSelected -> orgSelected(event.orgUid)
            is AskHrViewEvent.SubmitQuestion -> submitQuestionInternal(event.orgUid, event.content)
            is AskHrViewEvent.QuestionSelected -> {
                // Kept under "questionUid" so RefreshMessages can reload this question later; it
                // wins over the uid from creation.
                stateHandle["questionUid"] = event.questionUid
                // Navigation runs first, then the details load with update false.
                navigateToQuestionDetails(event.personUid, event.personType, event.questionUid)
                loadQuestionDetailsInternal(event.questionUid, false)
            }
            // Uses the uid from the last QuestionSelected, else the creation uid; if neither
            // exists, process returns without loading.
            AskHrViewEvent.RefreshMessages -> loadQuestionDetailsInternal(
                stateHandle["questionUid"] ?: questionUid ?: return, true
            )
            // Nothing sends this event.
            AskHrViewEvent.RefreshQuestion -> Unit
            is AskHrViewEvent.SendMessage -> message(event.message)
            is AskHrViewEvent.RetryMessageSend -> resendMessage(event.uid)
            // With several organizations NavigateUp emits nothing here.
            AskHrViewEvent.NavigateUp -> {
                if (isSingleOrg.value) {
                    emitEffect(AskHrViewEffect.Exit)
                }
            }
        }
    }

    private fun loadOrganization() {
        viewModelScope.launch {
            // Once a single organization was auto-selected, loading again emits Exit instead of
            // showing a list.
            if (isSingleOrg.value) {
                emitEffect(AskHrViewEffect.Exit)
                return@launch
            }
            val orgs = loadOrganizations()
            // Exactly one organization skips the list and is selected through process; zero or two
            // or more fall through to the list state.
            if (orgs.size == 1) {
                isSingleOrg.value = true
                process(AskHrViewEvent.OrganizationSelected(orgs.first().uid))
                return@launch
            }
            setState { organizationListState(orgs) }
        }
    }

    private fun orgSelected(orgUid: String) {
        selectedOrgUid.value = orgUid
        // The single-organization path navigates with null options; otherwise the
        // navigateUriBuilder defaults apply.
        if (isSingleOrg.value) {
            navigateTo(R.id.action_open_ask_question, null)
        } else {
            navigateTo(R.id.action_open_ask_question)
        }
    }

    private fun loadQuestionsInternal(force: Boolean) {
        viewModelScope.launch {
            // A filled list is kept unless force is true; with force it is cleared before
            // collecting again, and an empty list always loads.
            if (lastState.questions.isNotEmpty() && !force) return@launch
            if (lastState.questions.isNotEmpty()) {
                setState { clearQuestionsState() }
            }
            loadQuestions().collect(questionsCollector(this@AskHrViewModel))
        }
    }

    internal fun loadQuestionDetailsInternal(questionUid: String, update: Boolean) {
        // Emitted synchronously, before the coroutine starts.
        emitEffect(AskHrViewEffect.ShowProgress)
        viewModelScope.launch {
            // runCatching with getOrThrow turns both a thrown exception and a failed result into a
            // failure.
            val result = kotlin.runCatching { loadQuestionDetails(questionUid).getOrThrow() }
            if (result.isSuccess) {
                val question = result.getOrThrow()
                // Saved as JSON so submitMessageInternal can later read the person and public uid
                // for sending.
                stateHandle["question"] = gson.toJson(question)
                loadConversationForQuestion(question, update)
            }
            if (result.isFailure) {
                // The failure handler runs on the Main dispatcher.
                withContext(Dispatchers.Main, questionDetailsFailure(questionUid, update))
            }
        }
    }

    private fun loadConversationForQuestion(question: Question, update: Boolean) {
        // Cancelling before launching keeps one conversation feeding the collector, so switching
        // questions quickly does not mix two streams.
        loadMessageJob?.cancel()
        loadMessageJob = viewModelScope.launch {
            // stateIn(this) scopes the flow to this job, so cancelling loadMessageJob stops it as
            // well.
            loadConversation(question.personUid, question.personType, question.publicUid, update)
                .stateIn(this).collect(conversationCollector(this@AskHrViewModel, question))
        }
    }

    private fun message(content: String) {
        // This random uid names the message until the server returns a receipt uid.
        val uid = UUID.randomUUID().toString()
        val tmpMessage = Message(
            uid = uid,
            createdAt = now,
            contents = content,
            author = Message.Author(""),
            fromSelf = true
        )

        // Keep the pending message so it can be resent later under its temporary uid
        stateHandle[uid] = gson.toJson(
            MessageStorage(tmpMessage.forUi(), content)
        )
        submitMessageInternal(tmpMessage, content)
    }

    /**
     * Returns silently when no stored copy exists for uid, for instance after a delivery removed
     * it.
     */
    private fun resendMessage(uid: String) {
        gson.fromJson<MessageStorage>(
            stateHandle.get<String>(uid) ?: return, object : TypeToken<MessageStorage>() {}.type
        )?.apply { submitMessageInternal(msg.model(), content) }
    }


    private fun submitMessageInternal(tmpMessage: Message, content: String) {
        val questionJson = stateHandle.get<String>("question")
        val question = if (questionJson == null) null else
            gson.fromJson<Question>(questionJson, object : TypeToken<Question>() {}.type)
        // With no saved question both fields fall back to the literal "no-id", and the public uid
        // below to an empty string.
        val personUid = question?.personUid ?: "no-id"
        val personType = question?.personType ?: "no-id"

        viewModelScope.launch {
            // Recorded as InFlight under the temporary uid before any sending is attempted.
            storeMessage(
                question?.publicUid ?: "",
                tmpMessage,
                tmpMessage.uid,
                MessageStatus.InFlight
            )
            // personType is capitalized before it goes into the params.
            val params = SendMessage.Params(
                personUid, personType.capitalize(),
                question?.publicUid ?: "", MessageableType.Question, content
            )
            sendMessage(params)
            val submitResult = kotlin.runCatching { sendMessage.doWork(params).getOrThrow() }
            if (submitResult.isFailure) {
                // The stored copy under the temporary uid is kept for a retry, and the message is
                // marked Failed.
                storeMessage(
                    question?.publicUid ?: "",
                    tmpMessage,
                    tmpMessage.uid,
                    MessageStatus.Failed
                )
            }
            // On success the stored copy is removed, so a later retry with that uid does nothing,
            // and the message is stored as Delivered under the receipt uid.
            if (submitResult.isSuccess) {
                val messageReceipt = submitResult.getOrThrow()
                stateHandle.remove<String>(tmpMessage.uid)
                storeMessage(
                    question?.publicUid ?: "",
                    tmpMessage,
                    messageReceipt.uid,
                    MessageStatus.Delivered
                )
            }
        }
    }

    /**
     * popBackStack is handed to questionDetailsOptions and defaults to false.
     */
    fun navigateToQuestionDetails(
        personUid: String,
        personType: String,
        questionUid: String,
        popBackStack: Boolean = false
    ) = navigateTo(
        generateQuestionChatDeeplink(personUid, personType, questionUid),
        navOptions(questionDetailsOptions(popBackStack))
    )

    internal fun submitQuestionInternal(orgUid: String, content: String) {
        // The submitting state is set before the coroutine starts, so it appears even before the
        // first emission.
        setState { submittingState() }
        viewModelScope.launch {
            submitQuestion.invoke(orgUid, content).collect(
                submitQuestionCollector(this@AskHrViewModel, orgUid, content)
            )
        }
    }

}
