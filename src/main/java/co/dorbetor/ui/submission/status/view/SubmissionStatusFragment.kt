/*
 * Hilt-injected fragment whose Render draws the SubmissionList composable.
 */
package co.dorbetor.ui.submission.status.view

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubmissionStatusFragment : Hilt_SubmissionStatusFragment() {

  @Composable
  override fun Render() {
    SubmissionList()
  }

}
