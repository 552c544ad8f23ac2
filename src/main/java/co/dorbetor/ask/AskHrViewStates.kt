package co.dorbetor.ask

import androidx.navigation.NavOptionsBuilder
import co.dorbetor.data.resultentities.SelectableEvidenceItem

internal fun AskHrViewState.organizationListState(orgs: List<SelectableEvidenceItem>) =
    copy(refreshing = false, orgs = orgs)

internal fun AskHrViewState.clearQuestionsState() = copy(questions = emptyList())

internal fun AskHrViewState.submittingState() = copy(refreshing = true)

internal fun navigateUriBuilder(): NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}

/**
 * With [popBackStack] the org selection and question entry screens leave the back stack, so
 * going back from the new question's conversation does not return to the submitted form.
 */
internal fun questionDetailsOptions(popBackStack: Boolean): NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
    if (popBackStack) {
        popUpTo(R.id.askHrOrgSelection) { inclusive = true }
    }
}
