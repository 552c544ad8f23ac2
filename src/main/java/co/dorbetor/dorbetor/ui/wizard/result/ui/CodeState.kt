/*
 * Screen state for the badge pager: visibility flag, badge list and selected index, hidden and
 * empty by default.
 */
package co.dorbetor.dorbetor.ui.wizard.result.ui

import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.dorbetor.ui.wizard.result.models.BadgeHolder

data class CodeState(
    val showPager: Boolean = false,
    val results: List<BadgeHolder> = listOf(),
    val selectedItem: Int = 0,
) : ViewState
