/*
 * Extends the badge used for the test-results layout. It runs the base hook, checks the test
 * result's status through a local helper, then shows or hides a reservation line. The line appears
 * only when hasReservationToday is true, and its text is today's date, formatted as "M/dd", placed
 * into the on_site_on_date string.
 */
package co.dorbetor.dorbetor.ui.wizard.result.ui

import android.view.View

import co.dorbetor.base.extensions.format
import co.dorbetor.base.extensions.now
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.ui.wizard.result.models.CodeResult
import co.dorbetor.dorbetor.ui.wizard.result.models.TestResultHolder

import com.google.android.material.textview.MaterialTextView

import helpers.extensions.TestStatus
import helpers.extensions.status

class BadgeWithTestResultsVH(itemView: View) : BadgeVH(itemView) {
    override fun setupAdditional(screening: CodeResult, test: TestResultHolder) {
        // True when the holder is enabled and its result has a positive, expired or unknown status
        fun handleTestResult(holder: TestResultHolder): Boolean {
            // A disabled holder, a null result or a null status all return false before any status
            // is compared.
            if (holder.enabled.not()) return false
            return holder.result?.let {
                when (it.status ?: return false) {
                    TestStatus.positive,
                    TestStatus.expired,
                    TestStatus.unknown -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            } ?: false
        }

        super.setupAdditional(screening, test)
        // The vaccine branch is tried first; both branches call the same check, and neither runs
        // when vaccines are incomplete or empty and result is null.
        when {
            test.vaccines.isNotEmpty() && test.vaccines.all { it.hasReceivedAllDoses } -> {
                handleTestResult(test)
            }
            test.result != null -> {
                handleTestResult(test)
            }
        }
        // Visibility is set on every bind, both ways, so a reused row hides the line when there is
        // no reservation today.
        itemView.findViewById<MaterialTextView>(R.id.reservation)
            .visibility = if (test.hasReservationToday) View.VISIBLE else View.GONE
        if (test.hasReservationToday) {
            itemView.findViewById<MaterialTextView>(R.id.reservation).apply {
                // String.format places the formatted date into the format specifiers of the
                // on_site_on_date resource.
                text = String.format(
                    context.getString(R.string.on_site_on_date),
                    now.format("M/dd")
                )
            }
        }
    }
}
