/*
 * Callbacks through which InAppUpdater reports each install-state change.
 */
package co.dorbetor.dorbetor.updates

interface UpdateListener {
    fun onDownloading()
    fun onDownloaded()
    fun onInstalling()
    fun onInstalled()
    fun onCanceled()
    fun onFailed()
}
