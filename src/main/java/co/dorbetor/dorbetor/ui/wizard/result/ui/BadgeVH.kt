/*
 * Binds a BadgeHolder to a row view. Assigning entity writes the screened name into the person
 * text view, then runs setupBadge and the overridable setupAdditional hook with the holder's
 * screening and test result. The companion factory inflates the layout whose resource id arrives
 * as viewType and picks the subclass from that id, so the adapter's view types must be layout ids.
 */
package co.dorbetor.dorbetor.ui.wizard.result.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.ui.wizard.result.models.BadgeHolder
import co.dorbetor.dorbetor.ui.wizard.result.models.CodeResult
import co.dorbetor.dorbetor.ui.wizard.result.models.TestResultHolder

import com.google.android.material.textview.MaterialTextView

open class BadgeVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var entity: BadgeHolder? = null
        set(value) {
            field = value
            // A null assignment stores null but leaves the views showing whatever was bound
            // before.
            value?.let {
                itemView.findViewById<MaterialTextView>(R.id.person).text = it.screening.screened
                setupBadge(it.screening)
                setupAdditional(it.screening, it.testResult)
            }
        }

    private fun setupBadge(screening: CodeResult) {

    }

    open fun setupAdditional(screening: CodeResult, test: TestResultHolder) {
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): BadgeVH {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(viewType, parent, false)
            // Only the test-results layout gets BadgeWithTestResultsVH; every other layout id gets
            // BadgeWithScreeningVH.
            return when {
                viewType == R.layout.badge_view_results_test_results -> {
                    BadgeWithTestResultsVH(view)
                }
                else -> {
                    BadgeWithScreeningVH(view)
                }
            }
        }
    }
}
