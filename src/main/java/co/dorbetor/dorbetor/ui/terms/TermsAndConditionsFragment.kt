/*
 * Shows the terms acceptance screen. It starts a profile refresh as soon as the view exists and
 * disables the buttons while the refresh runs. Tapping the check-in button records acceptance
 * before moving on. Back presses are swallowed, so the screen is left only by accepting or by
 * cancelling a failed refresh. The terms and privacy buttons open pages in the device's default
 * locale through the open-url destination.
 */
package co.dorbetor.dorbetor.ui.terms

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import co.dorbetor.base.actions.AwaitProfileTasks
import co.dorbetor.base.extensions.toISO8601
import co.dorbetor.base.work.WorkEnqueuer
import co.dorbetor.dorbetor.R
import co.dorbetor.data.persistence.DataProcessor

import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class TermsAndConditionsFragment : Hilt_TermsAndConditionsFragment() {

    override val layoutResId = R.layout.fragment_terms_and_conditions

    @Inject
    lateinit var processor: DataProcessor

    @Inject
    lateinit var tasks: AwaitProfileTasks

    /**
     * Default locale string, such as en_US, read once when the fragment is created and appended as
     * the lang parameter.
     */
    private val languageCode = Locale.getDefault().toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // The callback is tied to viewLifecycleOwner, so it is removed along with the view; its
        // empty handleOnBackPressed swallows every back press while the view exists.
        lifecycleScope.launchWhenCreated {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // do nothing
                }
            })
        }

        requireView().findViewById<MaterialButton>(R.id.btnTerms).setOnClickListener {
            findNavController().navigate(R.id.action_open_url, bundleOf(
                "url" to "https://app.provider.example/service/terms?lang=${languageCode}"
            ))
        }
        requireView().findViewById<MaterialButton>(R.id.btnPrivacy).setOnClickListener {
            findNavController().navigate(R.id.action_open_url, bundleOf(
                "url" to "https://app.provider.example/service/privacy?lang=${languageCode}"
            ))
        }
        requireView().findViewById<MaterialButton>(R.id.btnCheckIn).setOnClickListener {

            // The acceptance time is taken at the tap and stored as toISO8601 formats it, next to
            // the accepted flag.
            val now = co.dorbetor.base.extensions.now
            val acceptedAt = now.toISO8601()

            // These values are written to the DataProcessor store before navigating, so they are
            // saved by the time the next screen opens.
            processor.saveBooleanValueForKey("PROFILE_UPDATE_IS_NEEEDED", true)
            processor.saveStringValueForKey("HAS_ACCEPTED_TERMS_CONDITION_AT", acceptedAt)
            processor.saveBooleanValueForKey("HAS_ACCEPTED_TERMS_CONDITION", true)

            processor.fetchBooleanValueForKey("HAS_ACCEPTED_TERMS_CONDITION")

            findNavController().navigate(R.id.action_goto_link)
        }
        refreshProfile()
    }

    /**
     * The progress view is shown and all three buttons are disabled, so no link can be opened and
     * acceptance cannot be recorded mid-refresh; closeLoaderIndicator reverses each step.
     */
    override fun showLoaderIndicator(message: String) {
        requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btnTerms).isEnabled = false
        requireView().findViewById<MaterialButton>(R.id.btnPrivacy).isEnabled = false
        requireView().findViewById<MaterialButton>(R.id.btnCheckIn).isEnabled = false
    }

    override fun closeLoaderIndicator() {
        requireView().findViewById<View>(R.id.progress).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btnTerms).isEnabled = true
        requireView().findViewById<MaterialButton>(R.id.btnPrivacy).isEnabled = true
        requireView().findViewById<MaterialButton>(R.id.btnCheckIn).isEnabled = true
    }

    /**
     * Every outcome except onStart closes the loader. On error, the retry alert shows the data's
     * error string, or "Something went wrong" when there is none. Retry calls this method again
     * and starts a fresh refresh, while cancel navigates up.
     */
    private fun refreshProfile() {
        tasks.awaitProfileRefresh(
            WorkEnqueuer(
                requireContext()
            ), this,
            onSuccess = {
                closeLoaderIndicator()
            },
            onStart = {
                showLoaderIndicator()
            },
            onError = { data ->
                closeLoaderIndicator()
                showRetryAlert(
                    data.getString("error") ?: "Something went wrong",
                    onRetry = {
                        refreshProfile()
                    },
                    onCancel = {
                       findNavController().navigateUp()
                    }
                )
            },
            onConditionNotMet = {
                closeLoaderIndicator()
            }
        )
    }
}
