/*
 * Navigation action that pops the current destination and then navigates to documents, so the back
 * stack does not grow.
 */
package co.dorbetor.dorbetor.ui.cases

import android.content.Context

import androidx.navigation.NavController

import co.dorbetor.dorbetor.R

internal object NavigateToDocuments : (NavController, Context) -> Unit {

    override fun invoke(controller: NavController, context: Context) {
        controller.popBackStack()
        controller.navigate(R.id.action_goto_documents)
    }
}
