/*
 * Adds the screening time to a badge after the base hook runs, and logs the code's validTo for
 * debugging.
 */
package co.dorbetor.dorbetor.ui.wizard.result.ui

import android.util.Log
import android.view.View

import co.dorbetor.base.extensions.format
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.ui.wizard.result.models.CodeResult
import co.dorbetor.dorbetor.ui.wizard.result.models.TestResultHolder

import com.google.android.material.textview.MaterialTextView

class BadgeWithScreeningVH(itemView: View) : BadgeVH(itemView) {
    override fun setupAdditional(screening: CodeResult, test: TestResultHolder) {
        super.setupAdditional(screening, test)
        Log.d("result", "expire=${screening.code.validTo}")
        // With a null time the screened_at view is not touched at all.
        screening.time?.let {
            // Date uses month/day, the clock a 12-hour hour:minute with an AM/PM marker, both from
            // the shared format extension.
            val date = it.format("MM/dd")
            val clock = it.format("hh:mm a")
            itemView.findViewById<MaterialTextView>(R.id.screened_at).text =
                "Screened at $clock on $date"
        }
    }
}
