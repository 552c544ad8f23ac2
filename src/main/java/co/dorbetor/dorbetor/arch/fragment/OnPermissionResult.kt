/*
 * Two-outcome callback given to the permission helpers, which call onGranted directly when access
 * is already held.
 */
package co.dorbetor.dorbetor.arch.fragment

interface OnPermissionResult {
    fun onGranted()
    fun onDenied()
}
