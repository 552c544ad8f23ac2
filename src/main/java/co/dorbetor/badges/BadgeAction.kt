/*
 * Actions from the badge screen; only TakeScreening carries data, the Person to screen.
 */
package co.dorbetor.badges

import co.dorbetor.data.resultentities.Person

sealed class BadgeAction {
    object GoBack: BadgeAction()
    data class TakeScreening(val person: Person): BadgeAction()
    object Refresh: BadgeAction()
    object ClearError: BadgeAction()
}
