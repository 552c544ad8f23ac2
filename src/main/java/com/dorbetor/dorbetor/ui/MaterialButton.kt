/*
 * Sets a negative icon padding equal to the icon's intrinsic width, or 0 without an icon.
 */
package com.dorbetor.dorbetor.ui

import com.google.android.material.button.MaterialButton

fun MaterialButton.adjustForIconIntrinsicWidth() {
    iconPadding = -(icon?.intrinsicWidth ?: 0)
}
