/*
 * Immutable snapshot of the submissions screen; Empty is the idle state with no items and no
 * error.
 */
package co.dorbetor.ui.submission.status.view

import co.dorbetor.data.resultentities.SubmissionItem
import co.dorbetor.ui.compose.common.UiError

data class SubmissionsViewState(
  val loading: Boolean,
  val items: List<SubmissionItem>,
  val error: UiError?,
){
  companion object {
    val Empty = SubmissionsViewState(
      loading = false,
      items = emptyList(),
      error = null,
    )
  }
}
