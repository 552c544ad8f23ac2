/*
 * Extensions that build a vertical form layout inside a ConstraintLayout from the views of a
 * Group. Views are added to the layout and their ids appended to the group. verticallyChainGroup
 * then reads the group's views back, sets their margins and clones the layout into a
 * ConstraintSet. It has chainViewsVertically connect and chain them, and applies the set to the
 * layout. The other helpers edit a Group's id array or pin a view to a parent.
 */
package com.dorbetor.dorbetor.ui

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton

fun ConstraintLayout.addViewToGroup(view: View, group: Group) {
    // A Group tracks members only by id, so a view without one is given a generated id before its
    // id is recorded.
    if (view.id == View.NO_ID) {
        view.id = ViewCompat.generateViewId()
    }
    addView(view)
    // A new array is built from the current ids plus this one and assigned back through the
    // setter.
    group.referencedIds = group.referencedIds.toMutableList().apply {
        add(view.id)
    }.toIntArray()
}

/**
 * Adds a button tagged with [tag] to [group], unless a view with that tag already exists.
 */
fun ConstraintLayout.addButtonToGroup(
    group: Group,
    tag: String,
    callback: (MaterialButton) -> Unit
) {
    if (!hasView(tag)) {
        val view = MaterialButton(context).apply {
            this.tag = tag
            id = ViewCompat.generateViewId()
            gravity = Gravity.CENTER
            // A MATCH_CONSTRAINT width lets the left and right constraints set in
            // verticallyChainGroup give the button its width.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
        }
        callback(view)
        addViewToGroup(view, group)
        callback(view)
    }
}

fun ConstraintLayout.verticallyChainGroup(group: Group) {
    val horizontalPadding =
        resources.getDimension(R.dimen.paddingHorizontalForms).toInt()
    val verticalPadding =
        resources.getDimension(R.dimen.paddingVerticalForms).toInt()
    // Only ids that resolve to a view in the layout are included, in the group's id order.
    val views: List<View> = group.views
    views.forEach {
        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = verticalPadding
        layoutParams.bottomMargin = verticalPadding
        // The modified params are assigned back so the view picks up the new margins.
        it.layoutParams = layoutParams
    }
    val constraints = ConstraintSet()
    // Cloning copies the layout's current constraints, so applyTo keeps constraints on views
    // outside the group.
    constraints.clone(this)
    // Each view is pinned to both parent sides with the horizontal padding as margins. The 0.5
    // bias centres it between them.
    constraints.chainViewsVertically(views, layoutHorizontally = { constraintSet, view ->
        constraintSet.centerHorizontally(
            view.id,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            horizontalPadding,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            horizontalPadding,
            0.5F
        )
    }) {
        applyTo(this@verticallyChainGroup)
    }
}

/**
 * Connects [views] top to bottom inside the parent and, for more than one view,
 * turns them into a vertical chain.
 */
fun ConstraintSet.chainViewsVertically(
    views: List<View>,
    weights: FloatArray? = null,
    style: Int = ConstraintSet.CHAIN_SPREAD,
    layoutHorizontally: (ConstraintSet, View) -> Unit,
    onChainCreated: ConstraintSet.() -> Unit
) {
    views.forEachIndexed { index, view ->
        layoutHorizontally(this, view)
        // Index 0 is matched first, so a single view, whose index is also lastIndex, only gets its
        // top connected to the parent. With three views: 0 top to parent top. 1 top to 0 bottom
        // and bottom to 2 top. 2 top to 1 bottom and bottom to parent bottom.
        when (index) {
            0 -> connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            views.lastIndex -> {
                connect(
                    view.id,
                    ConstraintSet.TOP,
                    views[index - 1].id,
                    ConstraintSet.BOTTOM
                )
                connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            else -> connect(
                view.id,
                ConstraintSet.TOP,
                views[index - 1].id,
                ConstraintSet.BOTTOM
            ).also {
                connect(
                    view.id,
                    ConstraintSet.BOTTOM,
                    views[index + 1].id,
                    ConstraintSet.TOP
                )
            }
        }
    }
    // The chain links the first view's bottom to the next, which the loop leaves unset. The
    // weights and style apply only here.
    if (views.size > 1) {
        createVerticalChain(
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            views.map {
                it.id
            }.toIntArray(),
            weights,
            style
        )
    }
    // The callback runs after all connections, so applying the set inside it includes the chain.
    onChainCreated(this)
}

/**
 * All four edges are connected to the parent with no margin, so the view spans the parent's
 * bounds.
 */
fun ConstraintSet.match(view: View, parent: View) {
    connect(
        view.id,
        ConstraintSet.START,
        parent.id,
        ConstraintSet.START,
    )
    connect(
        view.id,
        ConstraintSet.TOP,
        parent.id,
        ConstraintSet.TOP,
    )
    connect(
        view.id,
        ConstraintSet.END,
        parent.id,
        ConstraintSet.END,
    )
    connect(
        view.id,
        ConstraintSet.BOTTOM,
        parent.id,
        ConstraintSet.BOTTOM,
    )
}

/**
 * Returns an empty list when the group is not directly inside a ConstraintLayout.
 */
val Group.views: List<View>
    get() = (parent as? ConstraintLayout)?.let { constraintLayout ->
        referencedIds.asList().mapNotNull {
            constraintLayout.findViewById<View>(it)
        }
    } ?: emptyList()

fun Group.add(view: View) {
    referencedIds = referencedIds.toMutableList().apply {
        // Unlike addViewToGroup, an id already present is not added again.
        if (!contains(view.id)) {
            add(view.id)
        }
    }.toIntArray()
}

fun Group.remove(view: View) {
    referencedIds = referencedIds.toMutableList().apply {
        // This removes the first matching id value, not an index. An absent id leaves the array
        // unchanged.
        remove(view.id)
    }.toIntArray()
}
