/*
 * Asks the user to allow location access. Ignore goes home, and Enable requests access and runs
 * gotoCheckIn from the request's callback. If background access is already held, the fragment
 * navigates away as soon as its view is created.
 */
package co.dorbetor.dorbetor.ui.location

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.fragment.CTGBaseFragment

import com.google.android.material.button.MaterialButton

import helpers.extensions.checkAndRequestLocationAccess
import helpers.extensions.hasBackgroundLocationAccess

class LocationOptInFragment : CTGBaseFragment() {
    override val layoutResId: Int
        get() = R.layout.fragment_location_opt_in

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The assertion throws unless the layout contains both the ignore and enable buttons.
        this.view?.findViewById<MaterialButton>(R.id.ignore)!!.setOnClickListener {
            findNavController().navigate(R.id.home)
        }
        this.view?.findViewById<MaterialButton>(R.id.enable)!!.setOnClickListener {
            checkAndRequestLocationAccess {
                gotoCheckIn()
            }
        }

        // This check runs after the listeners are set.
        if(hasBackgroundLocationAccess()){
            gotoCheckIn()
        }
    }

    /**
     * Navigates to the same destination as the ignore button.
     */
    fun gotoCheckIn() {
        findNavController().navigate(R.id.home)
    }
}
