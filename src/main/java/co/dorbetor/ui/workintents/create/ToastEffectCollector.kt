/*
 * Collects UI effects from a flow and shows each Toast effect as a long Android toast, using the
 * effect's string resource and the given context.
 */
package co.dorbetor.ui.workintents.create

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class ToastEffectCollector(private val context: Context) : FlowCollector<UiEffect> {

    override suspend fun emit(value: UiEffect) {
        when (value) {
            is UiEffect.Toast -> Toast.makeText(context, value.messageResId, Toast.LENGTH_LONG)
                .show()
        }
    }

}
