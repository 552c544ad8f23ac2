/*
 * Defines the one-shot effects the survey screen can be asked to perform: show or hide progress,
 * show an error with retry or OK, refresh the profile, or exit.
 */
package co.dorbetor.dorbetor.ui.wizard.survey

import co.dorbetor.dorbetor.arch.ViewStateEffect
import co.dorbetor.dorbetor.ui.link.ErrorBody

sealed class SurveyViewEffect : ViewStateEffect {
    object ShowProgress : SurveyViewEffect()
    object HideProgress : SurveyViewEffect()
    data class ShowErrorWithRetry(
        val message: String,
        val retryLabel: String? = null,
        val onRetry: () -> Unit,
        val onCancel: (() -> Unit)? = null
    ) : SurveyViewEffect()

    data class ShowErrorWithOk(val body: ErrorBody) : SurveyViewEffect()
    object RefreshProfile : SurveyViewEffect()
    object Exit : SurveyViewEffect()
}
