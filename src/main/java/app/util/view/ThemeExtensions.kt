package app.util.view

import android.view.View
import android.widget.TextView

// The restyles of ViewUtils as extension functions, for Kotlin callers.

fun View.setDarkBackground() = ViewUtils.setDarkBackground(this)

fun View.setLightBackground() = ViewUtils.setLightBackground(this)

fun View.setDarkLineColor() = ViewUtils.setDarkLineColor(this)

fun View.setLightLineColor() = ViewUtils.setLightLineColor(this)

fun TextView.setDarkTextColor() = ViewUtils.setDarkTextColor(this)

fun TextView.setLightTextColor() = ViewUtils.setLightTextColor(this)
