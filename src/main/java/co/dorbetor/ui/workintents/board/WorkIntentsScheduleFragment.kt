/*
 * Hosts the work schedule screen. It adds a filter menu, sends menu taps and each resume to the
 * view model as actions, and renders WorkSchedule with callbacks that navigate away. Both
 * callbacks pass the same four bundle keys. Notifying targets the viewer themself, while opening a
 * user's schedule puts in that user's uid and type.
 */
package co.dorbetor.ui.workintents.board

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import co.dorbetor.data.resultentities.IntentUserDetails
import co.dorbetor.ui.workintents.R

import com.dorbetor.dorbetor.ui.alignBelowStatusBar
import com.google.android.material.appbar.MaterialToolbar

import dagger.hilt.android.AndroidEntryPoint

@Suppress("unused")
@AndroidEntryPoint
class WorkIntentsScheduleFragment: Hilt_WorkIntentsScheduleFragment() {

  /**
   * Scoped to this fragment by viewModels(), so it outlives configuration changes and is the same
   * instance passed to WorkSchedule.
   */
  private val viewModel: WorkScheduleViewModel by viewModels()

  override var consumeInsets: Boolean = true

  // Window mode flags applied while this screen is shown
  override val updateWindowMode: () -> Int = { 16 }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu is not called and the filter item never appears.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_filter, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the filter item is consumed here; any other item falls through to the superclass.
    return if (item.itemId == R.id.filter) {
      viewModel.submitAction(WorkScheduleAction.ShowFilters)
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onResume() {
    super.onResume()
    // The lookup is nullable, so if the activity has no toolbar with this id, the alignment is
    // skipped.
    requireActivity().findViewById<MaterialToolbar?>(R.id.toolbar)?.let {
      it.alignBelowStatusBar()
    }
    // Runs on every resume, so the schedule reloads when the user comes back from a screen this
    // one navigated to.
    viewModel.submitAction(WorkScheduleAction.Refresh)
  }

  @Composable
  override fun Render() = WorkSchedule(
    viewModel = viewModel,
    goToNotify = {
      findNavController().navigate(
        R.id.action_goto_create_intent,
        bundleOf(
          "organization_uid" to viewModel.organizationUid,
          "viewer_uid" to viewModel.personUid,
          "person_uid" to viewModel.personUid,
          "person_type" to viewModel.personType
        )
      )
    },
    goToUserSchedule = { user: IntentUserDetails ->
      findNavController().navigate(
        R.id.action_goto_user_schedule,
        bundleOf(
          "organization_uid" to viewModel.organizationUid,
          "viewer_uid" to viewModel.personUid,
          "person_uid" to user.uid,
          "person_type" to user.type
        )
      )
    }
  )
}
