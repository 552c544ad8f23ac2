/*
 * UI state for one employer: enabled and selected flags plus its reason uids.
 */
package co.dorbetor.illness.data

data class ReportingUiEmployer(
    val uid: String,
    val name: String,
    val enabled: Boolean = false,
    val selected: Boolean = false,
    val reasonUids: List<String> = emptyList()
)
