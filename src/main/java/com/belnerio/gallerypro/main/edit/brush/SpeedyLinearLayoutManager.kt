/*
 * Smooth-scrolls a RecyclerView at a fixed pace. smoothScrollToPosition builds a
 * LinearSmoothScroller whose speed per pixel comes from the shared constant and the screen
 * density, aims it at the position and starts it.
 */
package com.belnerio.gallerypro.main.edit.brush

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** A LinearLayoutManager whose smooth scrolls run at [millisPerInch]. */
class SpeedyLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Positions out of range are ignored, and so is every position while the list is empty.
        if (position < 0 || position >= itemCount) return
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // The result is milliseconds per pixel. At 100 ms per inch on a 400 dpi screen each
            // pixel takes 0.25 ms, so a 1000-pixel scroll lasts about 250 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                millisPerInch / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        private const val millisPerInch = 100f
    }
}
