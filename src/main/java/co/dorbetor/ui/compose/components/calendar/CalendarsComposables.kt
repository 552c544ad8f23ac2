/*
 * Composable lambdas supply a calendar's frame: an empty sized slot, the back and forward month
 * icons and a day-of-week header. The icons take their content descriptions from string resources,
 * so they are localised. The header shows the day label above a 1dp light-grey divider, and the
 * divider is as wide as the `Dp` passed in.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.dorbetor.ui.compose.R
import co.dorbetor.ui.compose.components.text.AutoSizeText
import co.dorbetor.ui.compose.theme.emphasizedBody2
import co.dorbetor.ui.compose.utils.DpSize
import org.threeten.bp.DayOfWeek

/**
 * Empty slot that ignores its size and draws nothing.
 */
internal val calendarsLambda1: @Composable (DpSize) -> Unit = { }

// Previous-month button icon.
internal val calendarsLambda2: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.ic_icon_arrow_circle_left),
    contentDescription = stringResource(R.string.cd_month_back),
  )
}

// Next-month button icon.
internal val calendarsLambda3: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.ic_icon_arrow_circle_right),
    contentDescription = stringResource(R.string.cd_month_forward),
  )
}

// Day-of-week header with a thin divider underneath.
internal val calendarsLambda4: @Composable (DayOfWeek, Dp) -> Unit = { dayOfWeek, width ->
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    // The label is the first three characters of the enum constant name, so it is upper case. For
    // example, MONDAY gives "MON".
    AutoSizeText(
      text = dayOfWeek.name.take(3),
      modifier = Modifier.padding(4.dp),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.emphasizedBody2,
    )
    // The divider uses the width argument rather than the text's width, so its length is set by
    // the caller.
    Box(
      modifier = Modifier
        .width(width)
        .height(1.dp)
        .background(Color.LightGray),
    )
  }
}
