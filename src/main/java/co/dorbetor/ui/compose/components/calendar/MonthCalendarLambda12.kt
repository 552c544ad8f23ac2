/*
 * Singleton function taking a CalendarScope that does nothing when invoked.
 */
package co.dorbetor.ui.compose.components.calendar

internal object MonthCalendarLambda12 : (CalendarScope) -> Unit {

    override fun invoke(scope: CalendarScope) = Unit

}
