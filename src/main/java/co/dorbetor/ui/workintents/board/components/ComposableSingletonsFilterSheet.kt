/*
 * Keeps two lazy-list item lambdas in object fields, so every access reuses the same instances.
 */
package co.dorbetor.ui.workintents.board.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared [LazyItemScope] item content used by the filter sheet.
 */
object ComposableSingletonsFilterSheetKt {
  /**
   * Both lambdas emit the same spacer, padded 16 dp on each side, so it takes 32 dp in each
   * direction.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(16.dp))
  }

  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(16.dp))
  }
}
