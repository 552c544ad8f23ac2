/*
 * Holds one screened code with an optional time, plus a DiffUtil callback that matches items by
 * code uid.
 */
package co.dorbetor.dorbetor.ui.wizard.result.models

import androidx.recyclerview.widget.DiffUtil
import co.dorbetor.data.entities.Code
import java.util.Date

data class CodeResult(
    val screened: String,
    val code: Code,
    val time: Date?
) {
    companion object {
        val DIFFER = object : DiffUtil.ItemCallback<CodeResult>() {
            override fun areItemsTheSame(oldItem: CodeResult, newItem: CodeResult): Boolean {
                return oldItem.code.uid == newItem.code.uid
            }

            override fun areContentsTheSame(oldItem: CodeResult, newItem: CodeResult): Boolean {
                // Data-class equality compares screened, code and time, so a change in time alone
                // marks the item as changed.
                return oldItem == newItem
            }
        }
    }
}
