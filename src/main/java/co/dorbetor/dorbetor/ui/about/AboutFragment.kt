/*
 * Shows the app's build version and number as preference summaries and opens the terms and privacy
 * policy pages. Clicks are routed by preference key in onPreferenceTreeClick. Tapping the version
 * asks the injected InAppUpdater for an update. If one is available, a Snackbar offers a download;
 * once the download finishes, a second Snackbar offers to install it. The page URIs are warmed up
 * through the Chrome Custom Tabs navigator when the preferences are created.
 */
package co.dorbetor.dorbetor.ui.about

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.navigation.findChromeCustomTabsNavigator
import co.dorbetor.dorbetor.updates.AvailableUpdate
import co.dorbetor.dorbetor.updates.InAppUpdater
import co.dorbetor.dorbetor.updates.UpdateListener
import co.dorbetor.data.BuildConfig
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/** Shows information about the current build and the terms, conditions & privacy policy */
@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment(R.xml.about_preferences) {

  /**
   * The same updater instance checks, downloads and completes the update, so the install step acts
   * on what the download step fetched.
   */
  @Inject lateinit var updater: InAppUpdater

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    super.onCreatePreferences(savedInstanceState, rootKey)
    // Hints both page URIs to Custom Tabs before the user taps them.
    preloadLinks()

    val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
    findPreference<Preference>(BUILD_VERSION)?.apply { summary = packageInfo.versionName }
    findPreference<Preference>(BUILD_NUMBER)?.apply {
      summary = PackageInfoCompat.getLongVersionCode(packageInfo).toString()

      // The build number row stays hidden unless BuildConfig.QA is true, so its toast is only
      // reachable in that case.
      isVisible = BuildConfig.QA
    }
  }

  private fun preloadLinks() {
    // Warm up urls
    findChromeCustomTabsNavigator().mayLaunchUrl(PRIVACY_POLICY_URI)
    findChromeCustomTabsNavigator().mayLaunchUrl(TERMS_URI)
  }

  override fun onPreferenceTreeClick(preference: Preference): Boolean {
    // Unrecognised keys return false, leaving the click unhandled.
    when (preference.key) {
      TERMS -> findNavController().navigate(R.id.action_show_terms, bundleOf("uri" to TERMS_URI))
      PRIVACY_POLICY -> findNavController().navigate(R.id.action_show_privacy_policy, bundleOf("uri" to PRIVACY_POLICY_URI))
      BUILD_VERSION -> checkForUpdates()
      BUILD_NUMBER -> Toast.makeText(requireContext(), getString(R.string.thanks_for_testing_easter_egg), Toast.LENGTH_SHORT).show()
      else -> return false
    }
    return true
  }

  private fun checkForUpdates() {
    Toast.makeText(requireContext(), getString(R.string.checking_for_updates), Toast.LENGTH_SHORT).show()
    // Only the availability callback is given, so when no update exists the user sees nothing
    // after the checking toast.
    updater.checkForUpdate(requireActivity(), onAvailable = { showUpdateAvailable(it) })
  }

  private fun showUpdateAvailable(availableUpdate: AvailableUpdate) {
    Snackbar
        .make(requireContext(), requireView(), "An update is available for download.", Snackbar.LENGTH_INDEFINITE)
        .apply {
          setAction("Download") {
            updater.downloadUpdate(requireActivity(), availableUpdate.type, object : UpdateListener {
              override fun onDownloading() {
                // The listener can fire after this fragment's view is gone; the null check skips
                // the toast then.
                if (view != null) Toast.makeText(requireContext(), "Downloading update...", Toast.LENGTH_SHORT).show()
              }

              override fun onInstalling() {}
              override fun onFailed() {}
              override fun onCanceled() {}

              override fun onDownloaded() {
                // The install Snackbar needs requireView(), which would throw without a view, so
                // it is skipped once the view is gone.
                if (view != null) showUpdateReady()
              }

              override fun onInstalled() {}
            })
          }
        }
        .show()
  }

  private fun showUpdateReady() {
    Snackbar
        .make(requireContext(), requireView(), "An update is ready for installation.", Snackbar.LENGTH_INDEFINITE)
        .apply {
          setAction("Install") {
            updater.completeUpdate()
          }
        }
        .show()
  }

  companion object {
    const val TERMS = "pref_tos"
    const val PRIVACY_POLICY = "pref_privacy_policy"
    const val BUILD_VERSION = "pref_build_version"
    const val BUILD_NUMBER = "pref_build_number"

    /**
     * The getter is evaluated on every access, so the lang parameter always reflects the current
     * default Locale rather than the one at class load.
     */
    val TERMS_URI: Uri
      get() = Uri.parse("https://app.service.example/service/terms?lang=${Locale.getDefault()}")

    val PRIVACY_POLICY_URI: Uri
      get() = Uri.parse("https://app.service.example/service/privacy?lang=${Locale.getDefault()}")

  }
}
