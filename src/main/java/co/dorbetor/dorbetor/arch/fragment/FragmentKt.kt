/*
 * Fragment extensions for reaching view models of ancestor fragments, the host's AppCompat
 * delegate, hiding the keyboard, and checking or requesting storage and camera access. A request
 * stores the caller's OnPermissionResult on the CTGBaseFragment and launches that fragment's
 * single-permission launcher, whose result handling lives in that fragment. When the permission is
 * already held, onGranted runs at once and nothing is launched.
 */
package co.dorbetor.dorbetor.arch.fragment

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.dorbetor.dorbetor.arch.activity.hideKeyboard

/**
 * Retrieves a lazy [ViewModel] instance scoped to the parent Fragment at a specific [depth].
 *
 * This can be useful for nested Fragments:
 * ```
 * class MyChildFragment : Fragment() {
 *   val parentViewModel by parentFragmentViewModels<MyViewModel>(depth = 2)
 * }
 * ```
 *
 * @param depth how far up to resolve the parent fragment from this fragment.
 * @param factoryProducer The [ViewModelProvider.Factory] to use to create new ViewModels.
 *                        Defaults to the default Factory of the resolved parent Fragment.
 */
inline fun <reified VM : ViewModel> Fragment.parentFragmentViewModels(
    depth: Int = 1,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
) = createViewModelLazy(
    VM::class,
    { findParentAtDepth(depth).viewModelStore },
    factoryProducer = factoryProducer ?: {
        // The factory comes from the same ancestor as the store and is only resolved when the lazy
        // value is first read.
        findParentAtDepth(depth)
            .defaultViewModelProviderFactory
    }
)

/**
 * Walks up depth parents, so 0 returns this fragment and 2 returns the parent's parent; a negative
 * depth also returns this. requireParentFragment throws if the chain ends early, as with depth 2
 * on a fragment whose parent is top-level.
 */
fun Fragment.findParentAtDepth(depth: Int): Fragment {
    var fragment = this
    repeat(depth) {
        fragment = fragment.requireParentFragment()
    }
    return fragment
}

/**
 * The cast throws if the fragment is detached or hosted by an activity that is not an
 * AppCompatActivity.
 */
val Fragment.delegate: AppCompatDelegate
    get() = (activity as AppCompatActivity).delegate

fun Fragment.hideKeyboard() {
    // Does nothing while the fragment has no activity.
    activity?.hideKeyboard()
}


/**
 * Lambda form: a denial is ignored, and only a grant runs the callback.
 */
fun CTGBaseFragment.checkAndRequestStorageAccess(onGranted: () -> Unit) =
    checkAndRequestStorageAccess(object : OnPermissionResult {
        override fun onGranted() = onGranted.invoke()
        override fun onDenied() {}
    })

fun CTGBaseFragment.checkAndRequestStorageAccess(withResult: OnPermissionResult) {
    if (hasStorageAccess()) {
        withResult.onGranted()
    } else {
        requestStoragePermissions(withResult)
    }
}

private fun CTGBaseFragment.requestStoragePermissions(withResult: OnPermissionResult) {
    // Overwrites any callback still pending, so only the latest request's listener receives the
    // result.
    onPermissionResult = withResult
    requestSinglePermissionLauncher.launch(storagePermissions())
}

private fun storagePermissions() = Manifest.permission.READ_EXTERNAL_STORAGE

/**
 * Checks the same single permission that storagePermissions requests; requireContext throws when
 * the fragment is detached.
 */
fun Fragment.hasStorageAccess() = ContextCompat.checkSelfPermission(
    requireContext(),
    Manifest.permission.READ_EXTERNAL_STORAGE
) == PackageManager.PERMISSION_GRANTED



/**
 * Lambda form with the same behaviour as the storage variant: a denial does nothing.
 */
fun CTGBaseFragment.checkAndRequestCameraAccess(onGranted: () -> Unit) {
    checkAndRequestCameraAccess(object : OnPermissionResult {
        override fun onGranted() = onGranted.invoke()
        override fun onDenied() {}
    })
}

fun CTGBaseFragment.checkAndRequestCameraAccess(withResult: OnPermissionResult) {
    if (hasCameraAccess()) {
        withResult.onGranted()
    } else {
        requestCameraPermissions(withResult)
    }
}

private fun CTGBaseFragment.requestCameraPermissions(withResult: OnPermissionResult) {

    // Same single-slot callback as the storage request, so the two requests cannot be pending at
    // once.
    onPermissionResult = withResult
    requestSinglePermissionLauncher.launch(cameraPermissions())
}

private fun cameraPermissions() = Manifest.permission.CAMERA

fun Fragment.hasCameraAccess() = ContextCompat.checkSelfPermission(
    requireContext(),
    Manifest.permission.CAMERA
) == PackageManager.PERMISSION_GRANTED
