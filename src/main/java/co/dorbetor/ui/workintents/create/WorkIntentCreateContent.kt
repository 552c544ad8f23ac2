/*
 * Composable content for the work-intent creation screen, called with whether a submission is in
 * progress. While submitting, it shows only a centred progress spinner inside the given padding.
 * Otherwise it renders WorkIntentCreate from the view state's fields and forwards the month-change
 * and submit callbacks.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.dorbetor.data.resultentities.IntentDisplay
import org.threeten.bp.LocalDate

internal class WorkIntentCreateContent(
    private val padding: PaddingValues,
    private val viewState: WorkIntentCreateViewState,
    private val onMonthChanged: (LocalDate) -> Unit,
    private val onSubmit: (List<IntentDisplay>, Boolean) -> Unit
) : @Composable (Boolean) -> Unit {

    @Composable
    override operator fun invoke(isSubmitting: Boolean) {
        // The isSubmitting argument, not viewState.submitting, picks between spinner and form. The
        // form still receives viewState.submitting.
        if (isSubmitting) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding), contentAlignment = Alignment.TopStart
            ) {
                // The Box aligns its content to TopStart, but the spinner overrides this to sit in
                // the centre.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = MaterialTheme.colors.secondary
                )
            }
        } else {
            with(viewState) {
                WorkIntentCreate(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    statuses, locations, existingWorkIntents, submitting, onMonthChanged, onSubmit
                )
            }
        }
    }

}
