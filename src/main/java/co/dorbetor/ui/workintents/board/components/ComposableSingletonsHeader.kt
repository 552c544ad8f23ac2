/*
 * Holds three header content lambdas in object fields: left and right arrow-circle icons for
 * moving a day back or forward, and a search label.
 */
package co.dorbetor.ui.workintents.board.components

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.dorbetor.ui.workintents.R
import co.dorbetor.ui.compose.R as ComposeR

object ComposableSingletonsHeaderKt {
  /**
   * The icon comes from the shared compose module's drawables, while its content description comes
   * from this module's strings, hence the two R imports.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painter = painterResource(id = ComposeR.drawable.ic_icon_arrow_circle_left), contentDescription = stringResource(id = R.string.cd_day_back))
  }

  internal val lambda_2: @Composable () -> Unit = {
    Icon(painter = painterResource(id = ComposeR.drawable.ic_icon_arrow_circle_right), contentDescription = stringResource(id = R.string.cd_day_forward))
  }

  internal val lambda_3: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.cd_search))
  }
}
