/*
 * Base fragment that inflates a layout given by the subclass. It can swap the activity's
 * soft-input mode for its lifetime, toggle whether the decor fits system windows while started,
 * and route permission results to a shared OnPermissionResult. onCreate saves the old mode and
 * applies the value from updateWindowMode, and onDestroy restores the old mode. onStart also binds
 * a custom-tabs service through a navigator.
 */
package co.dorbetor.dorbetor.arch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import co.dorbetor.dorbetor.arch.navigation.findChromeCustomTabsNavigator
import com.sergivonavi.materialbanner.Banner

abstract class CTGBaseFragment : Fragment() {

    abstract val layoutResId: Int

    var onPermissionResult: OnPermissionResult? = null
    /**
     * -1 means no mode was swapped, so resetWindowMode does nothing.
     */
    private var _windowMode = -1

    open fun showProgress() {}
    open fun hideProgress() {}

    var currentBanner: Banner? = null
        set(value) {
            // Clearing the banner hides it and removes the first child of its parent
            if (value == null) {
                field?.apply {
                    visibility = View.GONE
                    (parent as? ViewGroup)?.apply {
                        removeViewAt(0)
                    }
                }
            }
            field = value
        }

    /**
     * Lazy, so it is read on first use in setWindowMode, before the new mode is set, and keeps
     * that original value.
     */
    private val windowMode: Int by lazy {
        requireActivity().window.softInputMode
    }

    open var fitSystemWindows: Boolean? = null

    /**
     * Subclasses return a soft-input mode to apply in onCreate, or null to leave the window alone.
     */
    open val updateWindowMode: () -> Int? = { null }

    private fun setWindowMode() {
        updateWindowMode()?.let {
            _windowMode = windowMode
            requireActivity().window?.setSoftInputMode(it)
        }
    }

    private fun resetWindowMode() {
        if (_windowMode == -1) return
        activity?.window?.setSoftInputMode(_windowMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowMode()
    }

    override fun onStart() {
        super.onStart()
        findChromeCustomTabsNavigator().bindCustomTabsService()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onResume() {
        super.onResume()
        fitSystemWindows?.let {
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, it)
        }
    }

    override fun onStop() {
        super.onStop()
        // onStop applies the opposite of the onResume value. For example, true in onResume becomes
        // false here.
        fitSystemWindows?.let {
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, !it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resetWindowMode()
    }

    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    fun showMessage(messageResId: Int) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_LONG).show()
    }

    /**
     * Both launchers are registered when the fragment is constructed, because the result API needs
     * this before the fragment is created. They share onPermissionResult, so set it before
     * launching.
     */
    val requestSinglePermissionLauncher =
        this.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            val onPermissionResult = onPermissionResult
            if (isGranted) onPermissionResult?.onGranted()
            else onPermissionResult?.onDenied()
        }

    val requestMultiplePermissionLauncher = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grantResults ->
        val granted = grantResults.all { it.value }
        // A single denial reports onDenied for the whole request.
        val onPermissionResult = onPermissionResult
        if (granted) onPermissionResult?.onGranted()
        else onPermissionResult?.onDenied()
    }
}

/**
 * Reads the mode from the window's current layout attributes.
 */
val Window.softInputMode get() = attributes.softInputMode
