package app.util.view

import android.view.View
import android.widget.TextView

// --- albums: the dark/light restyle of the photos screen's isDarkMode observer ---

fun View.show() = ViewUtils.applyDarkTheme(this)

fun View.hide() = ViewUtils.applyLightTheme(this)

fun View.applyDarkBackground() = ViewUtils.applyDarkTheme(this)

fun View.applyDarkMode() = ViewUtils.applyDarkTheme(this)

fun View.applyLightMode() = ViewUtils.applyLightTheme(this)

fun View.applyDarkDivider() = ViewUtils.applyDarkLine(this)

fun View.applyLightDivider() = ViewUtils.applyLightLine(this)

fun TextView.setTextWhite() = ViewUtils.applyDarkTextColor(this)

fun TextView.setTextBlack() = ViewUtils.applyLightTextColor(this)
