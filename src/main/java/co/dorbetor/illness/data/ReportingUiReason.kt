/*
 * UI state for one reporting reason: its label and whether it is selected.
 */
package co.dorbetor.illness.data

data class ReportingUiReason (
    val uid: String,
    val label: String,
    val selected: Boolean)
