package gallery.aspectratio

import android.view.View
import android.widget.EditText

// --- albums (issue 6): visibility, clicks and keyboard as extensions ---

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.makeVisible() = visible()

fun View.makeGone() = gone()

fun View.makeInvisible() = invisible()

fun View.setClickListener(action: () -> Unit) = ViewUtils.setOnSafeClickListener(this, action = action)

fun View.setOnSingleClickListener(action: () -> Unit) = ViewUtils.setOnSafeClickListener(this, action = action)

fun EditText.hideKeyboard() = ViewUtils.hideKeyboard(this)
