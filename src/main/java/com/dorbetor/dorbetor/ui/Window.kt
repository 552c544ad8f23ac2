/*
 * Extension property that reads the soft input mode from a window's current layout attributes.
 */
package com.dorbetor.dorbetor.ui

import android.view.Window

val Window.softInputMode: Int
    get() = this.attributes.softInputMode
