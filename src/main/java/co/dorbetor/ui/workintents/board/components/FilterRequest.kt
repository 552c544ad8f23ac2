/*
 * Carries a filter choice: an optional single location plus group and locality lists.
 */
package co.dorbetor.ui.workintents.board.components

import co.dorbetor.data.resultentities.NameAndUid

data class FilterRequest(
    val locationUid: NameAndUid?,
    val groups: List<NameAndUid>,
    val localities: List<NameAndUid>
)
