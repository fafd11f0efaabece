/*
 * Drives the pull-down-to-close gesture on the detail screen. Each drag update from the adapter's
 * pull-down listener moves and shrinks an overlay image view by the drag offsets. It also fades
 * the surrounding controls in proportion to the vertical drag distance.
 */
package app.photodetail

import android.view.View
import app.media.model.MediaData
import gallery.aspectratio.getScreenDpHeight
import gallery.aspectratio.gone
import gallery.aspectratio.visible
import kotlinx.android.synthetic.main.fragment_photo_detail.*

class DragCloseAnimator(private val fragment: PhotoDetailFragment) :
    (MediaData, Float, Float) -> Unit {

    override fun invoke(mediaData: MediaData, dx: Float, dy: Float) {

        with(fragment) {
            val viewHolder =
                rv_photo_detail.findViewHolderForAdapterPosition(currentVisiblePosition) as? PhotoDetailAdapter.PhotoViewHolder
            // only react while the current page is a bound photo item
            if (viewHolder?.itemView != null) {
                // On the first drag update the overlay and the gesture-blocking view are shown and
                // the pager and background are hidden; later updates skip this because the overlay
                // is already visible.
                if (iv_fake_for_transition.visibility != View.VISIBLE) {
                    iv_fake_for_transition.visible()
                    v_fake_for_blocking_gesture.visible()

                    rv_photo_detail.gone()
                    background_view_photo_detail.gone()
                }

                iv_fake_for_transition.apply {
                    translationY = dy
                    translationX = dx
                }

                // 🤔 calculate the scales //
                val scaleDy =
                    1 - (dy / getScreenDpHeight(requireContext()))
                // Scale shrinks linearly with downward drag: with a screen dp height of 800 and dy
                // of 200, scale is 1 - 200/800 = 0.75, while an upward drag (negative dy) gives a
                // scale above 1.
                iv_fake_for_transition.apply {
                    scaleX = scaleDy
                    scaleY = scaleDy
                }

                // alpha never goes below 0.05
                val scaleOffset =
                    1 - (3 * dy / getScreenDpHeight(requireContext()))
                // This fades three times faster than the scale: dy 200 on a height of 800 gives 1
                // - 600/800 = 0.25, and dy 400 gives -0.5, which is raised to 0.05.
                v_fake_for_blocking_gesture.alpha =
                    if (scaleOffset < 0.05f) 0.05f else scaleOffset
                // The title, thumbnail strip, bottom bar and seek bar fade only while the
                // background alpha is not exactly 1.
                if (background_view_photo_detail.alpha != 1f) {
                    rl_title_view_photo_detail.alpha =
                        if (scaleOffset < 0.05f) 0.05f else scaleOffset
                    ln_sub_recycler_view.alpha =
                        if (scaleOffset < 0.05f) 0.05f else scaleOffset
                    rl_bottom_view_photo_detail.alpha =
                        if (scaleOffset < 0.05f) 0.05f else scaleOffset
                    cl_seek_bar_view.alpha =
                        if (scaleOffset < 0.05f) 0.05f else scaleOffset
                }
            }
        }
    }
}
