/*
 * Action that opens a document's url with whatever app handles ACTION_VIEW, starting the activity
 * from the given context.
 */
package co.dorbetor.dorbetor.ui.cases

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW

import androidx.core.net.toUri
import androidx.navigation.NavController

import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEvent
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEvent.ViewDocument

internal class ViewDocumentAction(
        private val event: CaseManagementViewEvent
) : (NavController, Context) -> Unit {

    override fun invoke(navController: NavController, context: Context) {
        context.startActivity(
                Intent(ACTION_VIEW).apply {
                    // event must be ViewDocument or the cast throws; the url string is parsed into
                    // a Uri for the intent data.
                    data = (event as ViewDocument).url.toUri()
                }
        )
    }
}
