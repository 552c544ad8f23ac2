/*
 * Pairs a code result with its test data as one list item for RecyclerView diffing.
 */
package co.dorbetor.dorbetor.ui.wizard.result.models

import androidx.recyclerview.widget.DiffUtil

data class BadgeHolder(
    val screening: CodeResult,
    val testResult: TestResultHolder,
) {
    companion object {
        val DIFFER = object : DiffUtil.ItemCallback<BadgeHolder>() {
            override fun areItemsTheSame(oldItem: BadgeHolder, newItem: BadgeHolder): Boolean {
                // Identity is the screening code's uid; any other change counts as a content
                // update.
                return oldItem.screening.code.uid == newItem.screening.code.uid
            }

            override fun areContentsTheSame(oldItem: BadgeHolder, newItem: BadgeHolder): Boolean {
                return oldItem == newItem
            }
        }
    }
}
