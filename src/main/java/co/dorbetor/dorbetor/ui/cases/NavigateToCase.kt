/*
 * Navigation action that opens case management for the selected case. It passes the case uid and
 * person uid as the case_uid and person_uid arguments.
 */
package co.dorbetor.dorbetor.ui.cases

import android.content.Context

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEvent

internal class NavigateToCase(
        private val event: CaseManagementViewEvent
) : (NavController, Context) -> Unit {

    override fun invoke(controller: NavController, context: Context) {
        controller.navigate(
                R.id.action_goto_case_management,
                bundleOf(
                        "case_uid" to (event as CaseManagementViewEvent.CaseSelected).caseUid,
                        "person_uid" to event.personUid
                )
        )
    }
}
