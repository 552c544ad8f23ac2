package co.dorbetor.ui.workintents.board

import co.dorbetor.ui.workintents.board.components.FilterRequest

import org.threeten.bp.LocalDate

/**
 * Payload-free actions are singletons. Payload actions are data classes, so they compare equal by
 * value.
 */
sealed class WorkScheduleAction {
  data class SearchChanged(val query: String) : WorkScheduleAction()
  data class DateChanged(val date: LocalDate) : WorkScheduleAction()
  data class ApplyFilters(val request: FilterRequest) : WorkScheduleAction()
  object ShowFilters : WorkScheduleAction()
  object ClearError : WorkScheduleAction()
  object Refresh : WorkScheduleAction()
}
