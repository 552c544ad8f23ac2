/*
 * Holds the immutable state that the test result screens render.
 */
package co.dorbetor.testresults.view

import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.ui.evidence.Evidence

data class TestResultViewState(
  val refreshing: Boolean,
  val selection: Selection?,
  val evidence: List<Evidence>
) : ViewState {

  companion object {
    /**
     * The evidence screen renders this until the state flow emits.
     */
    val Empty = TestResultViewState(
      refreshing = false,
      selection = null,
      evidence = emptyList()
    )
  }
}
