package gallery.aspectratio

import android.view.View

// The project's Kotlin view extensions (general helpers; see ViewUtils).

fun View.show() = ViewUtils.show(this)
