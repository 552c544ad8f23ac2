/*
 * Pairs an enabled flag with an active-case count, defaulting to false and zero.
 */
package co.dorbetor.dorbetor.ui.home

data class CaseInfo(
    val enabled: Boolean = false,
    val activeCases: Int = 0
)
