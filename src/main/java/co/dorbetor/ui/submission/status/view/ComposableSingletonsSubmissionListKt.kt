/*
 * Two composable lambdas for showing errors as snackbars: lambda2 places a full-width SnackbarHost
 * inset 16dp at the sides and bottom, and lambda2 draws each snackbar with lambda1, which uses the
 * theme's error colors.
 */
package co.dorbetor.ui.submission.status.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.dorbetor.ui.compose.components.CTGSnackbar

@Suppress("ClassName")
object ComposableSingletonsSubmissionListKt {
  internal val lambda1: @Composable (SnackbarData) -> Unit = { snackbarData ->
    CTGSnackbar(
      snackbarData = snackbarData,
      backgroundColor = MaterialTheme.colors.error,
      contentColor = MaterialTheme.colors.onError,
    )
  }

  /**
   * The host shows the current snackbar of the given state, so callers show a message by pushing
   * it onto that state.
   */
  internal val lambda2: @Composable (SnackbarHostState) -> Unit = { state ->
    SnackbarHost(
      state,
      Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
      lambda1
    )
  }
}
