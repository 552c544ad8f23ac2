/*
 * Pairs an enabled flag with an open-question count, defaulting to false and zero.
 */
package co.dorbetor.dorbetor.ui.home

data class AskHrInfo(
    val enabled: Boolean = false,
    val openQuestions: Int = 0
)
