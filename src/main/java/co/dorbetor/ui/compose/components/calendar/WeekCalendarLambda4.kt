package co.dorbetor.ui.compose.components.calendar

/**
 * Parameterless callback whose invoke body is empty, so calling it does nothing.
 */
internal object WeekCalendarLambda4 : () -> Unit {

    override fun invoke() {

    }

}
