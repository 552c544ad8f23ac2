/*
 * Turns the Lce and message flows for HR questions into AskHrViewModel progress effects, state
 * updates and navigation. Each Lce collector shows progress on InProgress and hides it on any
 * result. On failure it emits an error with a retry action that repeats the same load or
 * submission. State changes go through vm.setState with copy, so fields a collector does not name
 * keep their values.
 */
package co.dorbetor.ask

import co.dorbetor.ask.view.messages.models.UiQuestion
import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.entities.askhr.QuestionList
import co.dorbetor.data.entities.messaging.MessageResult
import co.dorbetor.dorbetor.network.model.Lce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal fun questionsCollector(vm: AskHrViewModel) = FlowCollector<Lce<QuestionList>> { lce ->
    when (lce) {
        Lce.InProgress -> vm.emitEffect(AskHrViewEffect.ShowProgress)
        is Lce.Success -> {
            vm.emitEffect(AskHrViewEffect.HideProgress)
            val questions = lce.data.questions.map {
                // Shows the last change time: updatedAt, or createdAt when updatedAt is null.
                UiQuestion(it.publicUid, it.personUid, it.personType, it.status, it.content, it.updatedAt ?: it.createdAt)
            }
            vm.setState { copy(questions = questions) }
        }
        is Lce.Failure -> {
            vm.emitEffect(AskHrViewEffect.HideProgress)
            // Uses the exception's message when it has one, otherwise the generic text. Retry
            // reloads with force = true.
            vm.emitEffect(
                AskHrViewEffect.ShowErrorWithRetry(
                    lce.exception.message ?: vm.resources.getString(R.string.somethingWentWrong),
                    vm.resources.getString(R.string.retry),
                    { vm.process(AskHrViewEvent.LoadQuestions(force = true)) }
                )
            )
        }
    }
}

/**
 * Builds a suspend handler instead of a collector. Retry repeats loadQuestionDetailsInternal with
 * the same uid and update flag, and the second action emits Exit.
 */
internal fun AskHrViewModel.questionDetailsFailure(
    questionUid: String,
    update: Boolean
): suspend CoroutineScope.() -> Unit = {
    emitEffect(AskHrViewEffect.HideProgress)
    emitEffect(
        AskHrViewEffect.ShowErrorWithRetry(
            resources.getString(R.string.somethingWentWrong),
            resources.getString(R.string.retry),
            { loadQuestionDetailsInternal(questionUid, update) },
            { emitEffect(AskHrViewEffect.Exit) }
        )
    )
}

/**
 * Messaging stays enabled only while the question is open.
 */
internal fun conversationCollector(vm: AskHrViewModel, question: Question) =
    FlowCollector<MessageResult> { result ->
        vm.emitEffect(AskHrViewEffect.HideProgress)
        // The open flag comes from the question captured when the collector was built, not from
        // the incoming result. The name is always "HR".
        vm.setState {
            copy(name = "HR", messaging = MessagingState(result, question.status.isOpen()))
        }
    }

internal fun submitQuestionCollector(vm: AskHrViewModel, orgUid: String, content: String) =
    FlowCollector<Lce<Question>> { lce ->
        when (lce) {
            Lce.InProgress -> vm.emitEffect(AskHrViewEffect.ShowProgress)
            is Lce.Success -> {
                vm.emitEffect(AskHrViewEffect.HideProgress)
                vm.setState { copy(refreshing = false) }
                // The new question's uid is stored in stateHandle before navigating and loading
                // its details.
                vm.stateHandle["questionUid"] = lce.data.publicUid
                vm.navigateToQuestionDetails(
                    lce.data.personUid,
                    lce.data.personType,
                    lce.data.publicUid,
                    popBackStack = true
                )
                // Passes update = false here, whereas a retry from questionDetailsFailure passes
                // its caller's flag.
                vm.loadQuestionDetailsInternal(lce.data.publicUid, false)
            }
            is Lce.Failure -> {
                vm.emitEffect(AskHrViewEffect.HideProgress)
                // refreshing is cleared on both outcomes. Retry resubmits the same orgUid and
                // content.
                vm.setState { copy(refreshing = false) }
                vm.emitEffect(
                    AskHrViewEffect.ShowErrorWithRetry(
                        lce.exception.message ?: vm.resources.getString(R.string.somethingWentWrong),
                        vm.resources.getString(R.string.retry),
                        { vm.submitQuestionInternal(orgUid, content) }
                    )
                )
            }
        }
    }
