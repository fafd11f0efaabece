/*
 * Tracks which page of the detail pager is showing. Once a scroll settles, it reads the first
 * visible position. If that position changed, it rebinds the pager, stores the position, scrolls
 * the thumbnail strip and refreshes the date display.
 */
package app.photodetail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_photo_detail.*

class PageScrollListener(private val fragment: PhotoDetailFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        with(fragment) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !isStopped) {
                val currentPosition =
                    (rv_photo_detail.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (currentPosition != currentVisiblePosition) {
                    photoDetailAdapter.notifyDataSetChanged()
                    currentVisiblePosition = currentPosition
                    // Halving maps the pager index, which counts spacer items, to the strip index:
                    // pager position 4 becomes strip position 2.
                    rv_sub_photo_detail.smoothScrollToPosition(currentVisiblePosition / 2)
                    updateDateTime()
                }
            }
        }
    }
}
