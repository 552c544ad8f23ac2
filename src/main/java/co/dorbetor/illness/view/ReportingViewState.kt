/*
 * Immutable form snapshot: presence choice, loaded reasons and employers, extra text, and a
 * criteriaMet flag. The defaults give an empty, unmet form.
 */
package co.dorbetor.illness.view

import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.illness.data.ReportingUiEmployer
import co.dorbetor.illness.data.ReportingUiReason

data class ReportingViewState(
    val onSite: OnSiteChoice = OnSiteChoice(),
    val reasons: List<ReportingUiReason> = emptyList(),
    val employers: List<ReportingUiEmployer> = emptyList(),
    val extraInfo: String = "",
    val criteriaMet: Boolean = false
) : ViewState
