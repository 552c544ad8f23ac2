/*
 * Maps a button label to true only when it reads yes, any case.
 */
@file:JvmName("ReportIllnessFragmentKt")

package co.dorbetor.illness.view

import java.util.Locale

internal fun String.asBoolean(): Boolean =
    this.lowercase(Locale.US).equals("Yes", true)
