/*
 * Builds a cascade popup menu styler whose colours come from theme attributes resolved against the
 * anchor view. The background, title row and item rows are styled by lambdas that the menu runs as
 * it creates each part. Titles and items share the same text appearance and ripple background.
 */
package com.dorbetor.dorbetor.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import co.dorbetor.ui.view.RoundedRectDrawable
import com.google.android.material.color.MaterialColors
import me.saket.cascade.CascadePopupMenu

fun cascadeMenuStyler(anchor: View): CascadePopupMenu.Styler {
    // This is a factory lambda, not a drawable, so every title and item view that calls it gets
    // its own RippleDrawable. The null content layer leaves only the ripple, and the opaque colour
    // mask clips the ripple to the view's bounds.
    val rippleDrawable = {
        RippleDrawable(
            ColorStateList.valueOf(
                MaterialColors.getColor(
                    anchor,
                    R.attr.colorPrimary
                )
            ),
            null,
            ColorDrawable(Color.BLACK)
        )
    }
    return CascadePopupMenu.Styler(
        background = {
            RoundedRectDrawable(
                color = MaterialColors.getColor(anchor, R.attr.colorSurface),
                radius = 8.dp
            )
        },
        menuTitle = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.titleView.setTextAppearance(R.style.Theme_App_Typography_Body1)
            } else {
                @Suppress("DEPRECATION")
                it.titleView.setTextAppearance(anchor.context, R.style.Theme_App_Typography_Body1)
            }
            it.itemView.background = rippleDrawable()
        },
        menuItem = {
            it.subMenuArrowView.imageTintList = ColorStateList.valueOf(
                MaterialColors.getColor(
                    it.iconView,
                    R.attr.colorOnSurface
                )
            )
            it.iconView.imageTintList = ColorStateList.valueOf(
                MaterialColors.getColor(
                    it.iconView,
                    R.attr.colorOnSurface
                )
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.titleView.setTextAppearance(R.style.Theme_App_Typography_Body1)
            } else {
                @Suppress("DEPRECATION")
                it.titleView.setTextAppearance(anchor.context, R.style.Theme_App_Typography_Body1)
            }
            it.itemView.background = rippleDrawable()
        }
    )
}
