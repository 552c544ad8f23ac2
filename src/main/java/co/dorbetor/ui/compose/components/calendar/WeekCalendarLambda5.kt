package co.dorbetor.ui.compose.components.calendar

/**
 * Singleton function taking a CalendarScope that has no effect when invoked.
 */
internal object WeekCalendarLambda5 : (CalendarScope) -> Unit {

    override fun invoke(scope: CalendarScope) = Unit

}
