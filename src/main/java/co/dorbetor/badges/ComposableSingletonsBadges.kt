/*
 * Keeps fixed composable lambdas as top-level values so screens can pass the same instance to slot
 * parameters: an empty slot, back and refresh icons tinted with the primary colour, an error
 * snackbar and two decor slots.
 */
package co.dorbetor.badges

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.dorbetor.badges.components.BadgeDecor
import co.dorbetor.ui.compose.components.CTGSnackbar

/**
 * Draws nothing, for slot parameters that need content when the screen has none to show.
 */
internal val lambda_1: @Composable () -> Unit =
  @Composable {
  }

internal val lambda_2: @Composable () -> Unit =
  @Composable {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = stringResource(R.string.go_back),
      tint = MaterialTheme.colors.primary,
    )
  }

internal val lambda_3: @Composable () -> Unit =
  @Composable {
    Icon(
      imageVector = Icons.Default.Refresh,
      contentDescription = stringResource(R.string.refresh),
      tint = MaterialTheme.colors.primary,
    )
  }

/**
 * Takes the SnackbarData that a snackbar host passes in and draws it with the theme's error
 * background and onError content colours.
 */
internal val lambda_4: @Composable (SnackbarData) -> Unit =
  @Composable { data ->
    CTGSnackbar(
      snackbarData = data,
      backgroundColor = MaterialTheme.colors.error,
      contentColor = MaterialTheme.colors.onError,
    )
  }

internal val lambda_5: @Composable () -> Unit =
  @Composable {
    // Passing false means BadgeDecor lays out only an empty full-width box, with no compliance
    // button.
    BadgeDecor(isComplianceVisible = false)
  }

internal val lambda_6: @Composable () -> Unit =
  @Composable {
    BadgeDecor(isComplianceVisible = false)
  }
