/*
 * Binds the detail pager's list. Each entry with a uri becomes a zoomable photo page and each
 * entry without one becomes an empty spacer page. Photo pages load through Glide and forward taps,
 * pull-down drags and the end of a pull-down to the callbacks passed to the constructor. The
 * selectedPosition field decides which page of media type "3" loads its uri into the video view.
 */
package app.photodetail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.model.MediaData
import gallery.aspectratio.gone
import gallery.aspectratio.inflate
import gallery.aspectratio.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.belnerio.gallerypro.R
import kotlinx.android.synthetic.main.item_photo_detail_view.view.*

class PhotoDetailAdapter(
    val mediaData: ArrayList<MediaData>,
    var onItemClick: (MediaData) -> Unit,
    var onItemDragToClose: (MediaData, Float, Float) -> Unit,
    var onCloseFragment: (Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The value -1 matches no adapter position, so until it is set no item loads a video.
    var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return mediaData.size
    }

    // 🤔 1 = empty spacer item, 0 = photo or video item //
    override fun getItemViewType(position: Int): Int {
        // An item with a uri counts as media; spacer items carry none.
        return if (mediaData[position].uri == null) 1 else 0
    }

    // Holders are recycled, so visibility, zoom and listeners are set on each bind to overwrite
    // what a previous item left on the same views.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val media = mediaData[position]
            val photoViewHolder = holder as PhotoViewHolder

            // dateModified is the Glide signature, so a changed key loads anew instead of reusing the
            // cached image.
            Glide.with(photoViewHolder.itemView.context)
                .load(media.uri)
                .signature(ObjectKey(media.dateModified ?: ""))
                .into(photoViewHolder.itemView.image_view_main)

            photoViewHolder.itemView.image_view_main.alpha = 1.0f
            // Only an item of type "3" at selectedPosition gets its uri set on the video view; any
            // other item hides the video view and shows the image.
            when (media.mediaType) {
                "3" -> {
                    if (position == selectedPosition) {
                        photoViewHolder.itemView.video_view_main.visible()
                        photoViewHolder.itemView.video_view_main.setVideoURI(media.uri)
                    } else {
                        photoViewHolder.itemView.image_view_main.visible()
                        photoViewHolder.itemView.video_view_main.gone()
                    }
                }

                else -> {
                    photoViewHolder.itemView.image_view_main.visible()
                    photoViewHolder.itemView.video_view_main.gone()
                }
            }
            // clear previous configurations of the zoom setting
            photoViewHolder.itemView.image_view_main.setScale(1f) // reset
            // The attacher or its gesture detector may be null, in which case only the displayed
            // scale above is reset.
            photoViewHolder.itemView.image_view_main.attacher?.gestureDetector?.scaleFactor = 1f
            photoViewHolder.itemView.image_view_main.setOnViewTapListener {
                onItemClick(media)
            }
            // 🤔 pull down to close animation //
            photoViewHolder.itemView.image_view_main.setOnViewPullDownListener { dx, dy ->
                onItemDragToClose(media, dx, dy)
            }
            // The flag from the end of the pull-down is inverted before it reaches
            // onCloseFragment.
            photoViewHolder.itemView.image_view_main.setOnEndViewPullDownListener {
                onCloseFragment(!it)
            }
        } else {
            // Spacer holders need no binding; the cast holds because onCreateViewHolder builds a
            // SpaceViewHolder for view type 1.
            val spaceViewHolder = holder as SpaceViewHolder
            // 🤔 do nothing //
        }
    }

    // View types match getItemViewType: 1 inflates the spacer layout, and any other type inflates
    // the photo layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val space = parent.inflate(R.layout.item_photo_detail_space_view, false)
            SpaceViewHolder(space)
        } else {
            val photoView = parent.inflate(R.layout.item_photo_detail_view, false)
            PhotoViewHolder(photoView)
        }
    }

    // 🤔 split the photos and spaces //
    inner class PhotoViewHolder(v: View) : RecyclerView.ViewHolder(v)

    inner class SpaceViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
