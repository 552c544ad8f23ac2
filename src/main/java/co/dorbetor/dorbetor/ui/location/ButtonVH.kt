/*
 * Holds one inflated single-button row and binds a ButtonLayout to it. Setting entity writes the
 * label and installs a click listener that forwards to onClick. onClick is read when the button is
 * clicked, so it can be assigned before or after entity.
 */
package co.dorbetor.dorbetor.ui.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.dorbetor.dorbetor.R

import com.google.android.material.button.MaterialButton

class ButtonVH(itemView: View): RecyclerView.ViewHolder(itemView) {
    var entity: ButtonLayout? = null
        set(value) {
            field = value

            val button = itemView.findViewById<MaterialButton>(R.id.button)
            // A null entity leaves the previous label and listener on the button.
            value?.let {
                when(value){
                    is ButtonLayout.Resource -> button.setText(value.text)
                    is ButtonLayout.Text -> button.text = value.text
                }
                button.setOnClickListener {
                    onClick?.invoke()
                }
            }
        }

    var onClick:(()->Unit)? = null


    companion object {
        fun create(parent: ViewGroup, viewType: Int): ButtonVH {
            return ButtonVH(LayoutInflater.from(parent.context).inflate(R.layout.single_button_layout, parent, false))
        }
    }
}
