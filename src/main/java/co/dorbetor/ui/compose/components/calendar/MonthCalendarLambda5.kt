/*
 * Singleton function over a CalendarScope whose invoke does nothing.
 */
package co.dorbetor.ui.compose.components.calendar

internal object MonthCalendarLambda5 : (CalendarScope) -> Unit {

    override fun invoke(scope: CalendarScope) = Unit

}
