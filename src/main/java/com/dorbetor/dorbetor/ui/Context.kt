/*
 * Extension functions on Context for showing error dialogs and for reading theme attributes and
 * drawables. Both dialogs cannot be dismissed by back press or outside touch, so the user must
 * pick a button, and each button dismisses the dialog before running its callback. The theme
 * helpers read one attribute and fall back to a fixed value when the theme does not define it.
 */
package com.dorbetor.dorbetor.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources

import com.dorbetor.dorbetor.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The positive button uses retryLabel when given, otherwise the localized retry string; Cancel
 * always dismisses, and onCancel is optional.
 */
fun Context.showErrorRetryDialog(
    title: String = getString(R.string.error),
    message: String,
    retryLabel: String? = null,
    onRetry: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(retryLabel ?: getString(R.string.retry)) { dialog, _ ->
            dialog.dismiss()
            onRetry()
        }
        .setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
            onCancel?.invoke()
        }
        .create()
        .show()
}

/**
 * This is a single-button variant: OK dismisses and then runs onAcknowledged, which does nothing
 * by default.
 */
fun Context.showErrorDialog(
    title: String = getString(R.string.error),
    message: String,
    onAcknowledged: () -> Unit = {}
) {
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onAcknowledged()
        }
        .create()
        .show()
}

/** Resolves the color currently specified by the theme attribute [themeAttrId], or fallback. */
fun Context.themeColor(@AttrRes themeAttrId: Int): Int {
    return with(obtainStyledAttributes(intArrayOf(themeAttrId))) {
        // Index 0 refers to the only attribute requested; if the theme does not define it, the
        // conspicuous magenta is returned.
        val color = getColor(0, Color.MAGENTA)
        // The value is read into a local before recycle, because the TypedArray must not be
        // touched after it is returned to the pool.
        recycle()
        color
    }
}

/**
 * The boolean result of resolveAttribute is ignored, so an unresolved attribute leaves the fresh
 * TypedValue's data at 0.
 */
fun Context.themeStyle(@StyleableRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/** Resolves the interpolator currently specified by the theme attribute [attr]. */
fun Context.themeInterpolator(@AttrRes attr: Int): Interpolator {
    val interpolatorRes = with(obtainStyledAttributes(intArrayOf(attr))) {
        // If the theme has no such attribute, the platform fast_out_slow_in interpolator is loaded
        // instead.
        val resourceId = getResourceId(0, android.R.interpolator.fast_out_slow_in)
        recycle()
        resourceId
    }
    return AnimationUtils.loadInterpolator(this, interpolatorRes)
}

fun Context.getDrawableOrNull(@DrawableRes id: Int?): Drawable? {
    // Both null and Resources.ID_NULL (0) mean "no drawable" and give null without touching
    // resources.
    return if(id != null && id != Resources.ID_NULL) {
        AppCompatResources.getDrawable(this, id)
    } else {
        null
    }
}
