/*
 * Defines the user actions that test result screens send to the view model's process method; each
 * action is either a data class with one value or a singleton object with none.
 */
package co.dorbetor.testresults.view

import co.dorbetor.dorbetor.arch.ViewStateEvent
import co.dorbetor.ui.evidence.Evidence
import java.util.Date

sealed class TestResultViewEvent : ViewStateEvent {
  data class LoadAvailableOptions(val selectionType: SelectionType) : TestResultViewEvent()
  object ResetSelection : TestResultViewEvent()
  data class OrganizationSelected(val orgUid: String) : TestResultViewEvent()
  data class DateSelected(val date: Date) : TestResultViewEvent()
  data class PassFailSelected(val pass: Boolean) : TestResultViewEvent()
  data class EvidenceAdded(val evidence: Evidence) : TestResultViewEvent()
  data class EvidenceRemoved(val evidence: Evidence) : TestResultViewEvent()
  /**
   * additionalInfo may be null, but the evidence screen's submit callback always passes a non-null
   * String here.
   */
  data class SubmitTestResult(val additionalInfo: String?) : TestResultViewEvent()
  object NavigateUp : TestResultViewEvent()
}
