/*
 * Shows a fragment's own inflated layout inside a Material alert dialog, so subclasses fill the
 * dialog through the usual onCreateView and onViewCreated callbacks.
 */
package co.dorbetor.ui.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class MaterialAlertDialogFragment : DialogFragment() {

    private var dialogView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), theme)
        // The view is inflated with no parent and kept, so getView can return it even though the
        // dialog hosts it.
        dialogView = onCreateView(LayoutInflater.from(requireContext()), null, savedInstanceState)
        dialogView?.let {
            onViewCreated(it, savedInstanceState)
        }
        builder.setView(dialogView)
        return builder.create()
    }

    override fun getView(): View? {
        return dialogView
    }
}
